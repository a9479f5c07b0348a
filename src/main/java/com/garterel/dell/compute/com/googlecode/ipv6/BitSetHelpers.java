/*
 * Packs two 64-bit longs into one BitSet, with the lower word at bits 0 to 63 and the upper word
 * at bits 64 to 127.
 */
package com.garterel.dell.compute.com.googlecode.ipv6;

import java.util.BitSet;

class BitSetHelpers {

    static BitSet bitSetOf(long lowerBits, long upperBits) {
        final BitSet bitSet = new BitSet();
        convert(lowerBits, 0, bitSet);
        convert(upperBits, Long.SIZE, bitSet);
        return bitSet;
    }

    static void convert(long value, int bitSetOffset, BitSet bits) {
        int index = 0;
        for (; value != 0L; value >>>= 1, ++index) {
            // For a negative odd value, value % 2 is -1, so testing != 0 still records the sign
            // bit before the unsigned shift clears it.
            if (value % 2 != 0) {
                bits.set(bitSetOffset + index);
            }
        }
    }
}
