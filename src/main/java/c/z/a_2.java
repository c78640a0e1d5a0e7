/*
 * Adapts VersionedParcel to a subclass that implements it through short-named abstract methods.
 * Each protected read, write and field call the library makes is forwarded to one of them. The
 * kinds with no counterpart throw UnsupportedOperationException. The three cache maps given to the
 * constructor are passed to the library and also kept as fields.
 */
package c.z;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Stands in for androidx.versionedparcelable.VersionedParcel under the short names b_2 uses:
 * fields a, b, c = the read, write and parcelizer caches; the abstract short-named methods below
 * are the real abstract methods they forward from. Real abstract methods b_2 has no counterpart
 * for throw.
 */
public abstract class a_2 extends VersionedParcel {
    /**
     * a and b hold reflected Method objects, and c holds parcelizer classes, each keyed by String.
     */
    public final c.f.a_2<String, Method> a;
    public final c.f.a_2<String, Method> b;
    public final c.f.a_2<String, Class> c;

    public a_2(c.f.a_2<String, Method> readCache, c.f.a_2<String, Method> writeCache,
               c.f.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /**
     * Serves as readField, so it must return whether a field with that id was found; the library
     * calls it before reading that field's value.
     */
    public abstract boolean i(int fieldId);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    public abstract void q(boolean val);

    public abstract void r(byte[] bytes);

    public abstract void s(CharSequence val);

    /**
     * Serves as createSubParcel, so its result must itself be an a_2 for nested objects to go
     * through the same forwarding.
     */
    public abstract a_2 b();

    public abstract void t(int val);

    public abstract void u(Parcelable val);

    public abstract void v(String val);

    /**
     * Marks the field id the next write belongs to, while a() serves as closeField and ends the
     * field being written.
     */
    public abstract void p(int fieldId);

    public abstract void a();

    /**
     * Each override below passes its argument straight through and returns the subclass result
     * unchanged; none adds checks or defaults.
     */
    @Override
    protected boolean readBoolean() {
        return f();
    }

    @Override
    protected byte[] readByteArray() {
        return g();
    }

    @Override
    protected CharSequence readCharSequence() {
        return h();
    }

    @Override
    protected boolean readField(int fieldId) {
        return i(fieldId);
    }

    @Override
    protected int readInt() {
        return j();
    }

    @Override
    protected <T extends Parcelable> T readParcelable() {
        return l();
    }

    @Override
    protected String readString() {
        return n();
    }

    @Override
    protected void writeBoolean(boolean val) {
        q(val);
    }

    @Override
    protected void writeByteArray(byte[] bytes) {
        r(bytes);
    }

    @Override
    protected void writeCharSequence(CharSequence val) {
        s(val);
    }

    @Override
    protected VersionedParcel createSubParcel() {
        return b();
    }

    @Override
    protected void writeInt(int val) {
        t(val);
    }

    @Override
    protected void writeParcelable(Parcelable val) {
        u(val);
    }

    @Override
    protected void writeString(String val) {
        v(val);
    }

    @Override
    protected void setOutputField(int fieldId) {
        p(fieldId);
    }

    @Override
    protected void closeField() {
        a();
    }

    // Kinds b_2 does not read or write.

    @Override
    protected void writeByteArray(byte[] bytes, int offset, int len) {
        // Only the whole-array form is forwarded; a partial array write fails here even though r()
        // accepts a full array.
        throw new UnsupportedOperationException("writeByteArray(offset, len) not supported");
    }

    @Override
    protected void writeLong(long val) {
        throw new UnsupportedOperationException("writeLong not supported");
    }

    @Override
    protected void writeFloat(float val) {
        throw new UnsupportedOperationException("writeFloat not supported");
    }

    @Override
    protected void writeDouble(double val) {
        throw new UnsupportedOperationException("writeDouble not supported");
    }

    @Override
    protected void writeStrongBinder(IBinder val) {
        throw new UnsupportedOperationException("writeStrongBinder not supported");
    }

    @Override
    protected void writeStrongInterface(IInterface val) {
        throw new UnsupportedOperationException("writeStrongInterface not supported");
    }

    @Override
    protected void writeBundle(Bundle val) {
        throw new UnsupportedOperationException("writeBundle not supported");
    }

    /**
     * Each unsupported read fails the same way, so the kinds that can be read match the kinds that
     * can be written: boolean, byte array, CharSequence, int, Parcelable and String.
     */
    @Override
    protected long readLong() {
        throw new UnsupportedOperationException("readLong not supported");
    }

    @Override
    protected float readFloat() {
        throw new UnsupportedOperationException("readFloat not supported");
    }

    @Override
    protected double readDouble() {
        throw new UnsupportedOperationException("readDouble not supported");
    }

    @Override
    protected IBinder readStrongBinder() {
        throw new UnsupportedOperationException("readStrongBinder not supported");
    }

    @Override
    protected Bundle readBundle() {
        throw new UnsupportedOperationException("readBundle not supported");
    }
}
