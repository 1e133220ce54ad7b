/*
 * Fixed-capacity pool kept in storage, with size counting the entries in use. acquire and release
 * treat storage as an Object array used as a stack. The no-argument constructor instead puts a
 * z3.fh1 in storage, and readVarLong reads its byte array and adds the consumed byte count to
 * size.
 */
package util;

import z3.fh1;
import z3.h0_2;

public class ObjectPool {

    public final Object storage;
    public int size;

    public ObjectPool() {
        this.storage = new fh1(8);
    }

    /**
     * maxPoolSize must be positive; zero or a negative value throws IllegalArgumentException.
     */
    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize > 0) {
            this.storage = new Object[maxPoolSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }

    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        // Takes the most recently released item (last in, first out) and nulls its slot, so the
        // array holds no reference to it. An empty pool returns null.
        int last = count - 1;
        Object obj = this.storage;
        Object item = ((Object[]) obj)[last];
        ((Object[]) obj)[last] = null;
        this.size = count - 1;
        return item;
    }

    /**
     * Scans the entries in use by reference (==) to reject a duplicate with IllegalStateException,
     * then appends at index size. A full pool returns false and stores nothing; for example, with
     * capacity 2 and size 2, the call returns false.
     */
    public boolean release(Object obj) {
        boolean found;
        int index = 0;
        while (true) {
            found = false;
            if (index >= this.size) {
                break;
            } else if (((Object[]) this.storage)[index] == obj) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        if (!found) {
            int count = this.size;
            Object items = this.storage;
            if (count >= ((Object[]) items).length) {
                return false;
            }
            ((Object[]) items)[count] = obj;
            this.size = count + 1;
            return true;
        }
        throw new IllegalStateException("Already in the pool!");
    }

    // Reads a variable-length integer whose first byte's leading bit marks the total length
    public final long readVarLong(h0_2 input) {
        byte[] buffer = ((fh1) this.storage).a;
        int index = 0;
        input.A(buffer, 0, 1, false);
        int firstByte = ((fh1) this.storage).a[0] & 255;
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE without
        // reading further.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length = 0;
        // length counts bit positions from the top down to the first set bit. Example: 0x80 gives
        // length 1, and 0x40 gives length 2. Since the byte is non-zero, length is at most 8.
        while (true) {
            length++;
            if ((firstByte & mask) != 0) {
                break;
            }
            mask >>= 1;
        }
        // mask ^ -1 equals ~mask, which clears the marker bit and keeps the remaining bits as the
        // high part of the value.
        long value = firstByte & (mask ^ -1);
        input.A(((fh1) this.storage).a, 1, length - 1, false);
        while (index < length - 1) {
            // Each following byte is shifted in big-endian order. Example: the bytes 0x41 0x05
            // give (1 << 8) + 5 = 261.
            value = (((fh1) this.storage).a[index + 1] & 255) + (value << 8);
            index++;
        }
        // size adds up the bytes consumed across calls. Example: a 2-byte value raises size by 2.
        this.size = length + this.size;
        return (long) value;
    }
}
