// Stands in for the media parser's ParsableByteArray: reads bytes in order from an array
// (integers little-endian, as Vorbis headers store them).
package ads;

import java.nio.charset.Charset;

public final class BitReader {
    private final byte[] data;
    private int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /**
     * Little-endian, unlike ParsableByteArray.readUnsignedInt, which reads big-endian.
     */
    public long readUnsignedInt() {
        long value = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            value |= (long) readUnsignedByte() << shift;
        }
        return value;
    }

    public String readString(int length, Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }
}
