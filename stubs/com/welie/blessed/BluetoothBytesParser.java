// Stand-in for blessed-android 2.0.x com.welie.blessed.BluetoothBytesParser.
package com.welie.blessed;

/** Reads little-endian integers from a byte array, each read moving on past the value read. */
public class BluetoothBytesParser {

    /** The bytes parsed (getValue()). */
    public byte[] b;
    public int offset = 0;

    public BluetoothBytesParser(byte[] value) {
        this.b = value;
    }

    /**
     * getIntValue: formatType is a BluetoothGattCharacteristic FORMAT_* value (UINT8 17, UINT16
     * 18, SINT16 34, SINT32 36, ...): the low nibble is the size in bytes, 0x20 marks a signed
     * value. Null when fewer bytes remain than the value needs.
     */
    public Integer b(int formatType) {
        int size = formatType & 0xF;
        if (b == null || offset + size > b.length) {
            return null;
        }
        long value = 0;
        for (int n = size - 1; n >= 0; n--) {
            value = (value << 8) | (b[offset + n] & 0xFF);
        }
        if ((formatType & 0x20) != 0) {
            int shift = 64 - size * 8;
            value = (value << shift) >> shift;
        }
        offset += size;
        return (int) value;
    }

    /** The bytes as lower-case hex, e.g. "0a01". */
    public static String bytes2String(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            sb.append(String.format("%02x", value & 0xFF));
        }
        return sb.toString();
    }
}
