/*
 * Reads and writes values in a Parcel as a run of fields, each framed by a length int and an id
 * int. On the write side, p() opens a field by reserving its length slot, and a() patches that
 * slot once the value is written. On the read side, i() walks these headers forward from j until
 * it reaches the requested id. The primitive readers and writers then work at the parcel's current
 * position. b() opens a nested instance over a sub-range of the same parcel.
 */
package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * A {@link a_2} that reads and writes through a {@link Parcel}.
 */
public class b_2 extends a_2 {
    /**
     * Maps each field id opened by p() to the parcel position of its length placeholder, which a()
     * later returns to.
     */
    public final SparseIntArray d_5;
    public final Parcel e;
    public final int f;
    public final int g;
    public final String h;

    /**
     * Id of the field being written, or -1 before p() is first called, in which case a() does
     * nothing.
     */
    public int i;
    public int j;
    /**
     * Id from the header most recently read by i(), or -1 before any header is read.
     */
    public int k;

    public b_2(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "",
                new c.f.a_2<>(), new c.f.a_2<>(), new c.f.a_2<>());
    }

    public b_2(Parcel p, int start, int end, String prefix,
               c.f.a_2<String, Method> readCache,
               c.f.a_2<String, Method> writeCache,
               c.f.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.d_5 = new SparseIntArray();
        this.i = -1;
        this.j = 0;
        this.k = -1;
        this.e = p;
        this.f = start;
        this.g = end;
        this.j = start;
        this.h = prefix;
    }

    @Override
    public boolean f() {
        return e.readInt() != 0;
    }

    @Override
    public byte[] g() {
        // A length of -1 is what r() writes for a null array, so any negative length reads back as
        // null.
        int len = e.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            e.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    @Override
    public boolean i(int fieldId) {
        // Headers are only read forward from j, so ids must be asked for in the order they were
        // written; on a mismatch the loop stops once the current id's decimal string sorts after
        // the requested one.
        while (j < g) {
            if (k == fieldId) {
                return true;
            } else {
                String compare = String.valueOf(k);
                String compareTo = String.valueOf(fieldId);
                if (compare.compareTo(compareTo) > 0) {
                    return false;
                } else {
                    e.setDataPosition(this.j);
                    int size = e.readInt();
                    k = e.readInt();
                    // The stored length counts the 8 header bytes too, so j lands on the next
                    // header. For example, a header at 100 holding length 12 and id 5 moves j to
                    // 112 and leaves the parcel at 108, ready for the value.
                    j += size;
                }
            }
        }
        return k == fieldId;
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return (T) e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public void q(boolean val) {
        e.writeInt(val ? 1 : 0);
    }

    @Override
    public void r(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    public void s(CharSequence val) {
        TextUtils.writeToParcel(val, e, 0);
    }

    @Override
    public a_2 b() {
        Parcel parcel = this.e;
        int offset = e.dataPosition();
        // If no field has been read yet, j still equals f, so the child runs to this instance's
        // end g; otherwise it stops at the end of the current field.
        int end = this.j == this.f ? this.g : this.j;
        StringBuilder builder = new StringBuilder();
        builder.append(this.h);
        builder.append("  ");
        return new b_2(parcel, offset, end, builder.toString(), this.a, this.b, this.c);
    }

    @Override
    public void t(int val) {
        e.writeInt(val);
    }

    @Override
    public void u(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    @Override
    public void v(String val) {
        e.writeString(val);
    }


    @Override
    public void p(int field) {
        // Closes the previous field first, so each field's length covers only its own header and
        // value.
        a();
        i = field;
        d_5.put(i, e.dataPosition());

        // Added a field length palceholder, and the fieldId
        e.writeInt(0);
        e.writeInt(field);
    }

    @Override
    public void a() {
        if (i >= 0) {
            int fieldStart = d_5.get(i);
            int current = e.dataPosition();

            e.setDataPosition(fieldStart);
            // The length is measured from the placeholder itself; e.g. a placeholder at 100 with
            // the position now at 112 stores 12.
            e.writeInt(current - fieldStart);
            e.setDataPosition(current);
        }
    }
}
