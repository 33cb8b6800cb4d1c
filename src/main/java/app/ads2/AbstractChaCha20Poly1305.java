/*
 * Encrypts a plaintext with ChaCha20 and appends a Poly1305 tag, returning nonce, ciphertext and a
 * 16-byte tag in one array. The encryptor, started at block counter 1, writes nonce then
 * ciphertext into the buffer. The nonce is read back and the MAC key deriver is run at counter 0
 * with that nonce to get a one-time 32-byte Poly1305 key. The tag covers the zero-padded
 * associated data, the zero-padded ciphertext and both lengths. It is computed in five 26-bit
 * limbs and written into the last 16 bytes.
 */
package app.ads2;

import app.parse.AppLogs;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

public abstract class AbstractChaCha20Poly1305 implements Transformer2 {
    /**
     * Produces the nonce and ciphertext; both fields are built from the same key and differ only
     * in their starting counter.
     */
    public final StreamCipherCore encryptor;
    public final StreamCipherCore macKeyDeriver;

    /**
     * Subclasses choose the cipher state; the constructor calls this before the subclass
     * constructor body has run.
     */
    public abstract StreamCipherCore newCipherState(byte[] key, int initialCounter) throws InvalidKeyException;

    public AbstractChaCha20Poly1305(byte[] key) throws InvalidKeyException {
        // Counter 1 is kept for the payload because keystream block 0 for the same nonce is used
        // up as the MAC key.
        this.encryptor = newCipherState(key, 1);
        this.macKeyDeriver = newCipherState(key, 0);
    }

    @Override // app.ads2.Transformer2
    public final byte[] transform(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        int length = plaintext.length;
        // Rejects lengths whose nonce, ciphertext and tag total would pass Integer.MAX_VALUE,
        // which would overflow the allocation size below.
        if (length > Integer.MAX_VALUE - this.encryptor.nonceSize() - 16) {
            throw new GeneralSecurityException("plaintext too long");
        }
        // Layout is nonce, then ciphertext of the same length as the plaintext, then 16 tag bytes.
        ByteBuffer output = ByteBuffer.allocate(this.encryptor.nonceSize() + length + 16);
        if (output.remaining() < this.encryptor.nonceSize() + length + 16) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        int position = output.position();
        this.encryptor.encryptInto(output, plaintext);
        ((Buffer) output).position(position);
        byte[] nonce = new byte[this.encryptor.nonceSize()];
        output.get(nonce);
        ((Buffer) output).limit(output.limit() - 16);
        // The first 32 bytes of the counter-0 block form the key: bytes 0–15 give r and bytes
        // 16–31 give s.
        ByteBuffer keyStream = this.macKeyDeriver.keyStream(nonce, 0);
        byte[] macKey = new byte[32];
        keyStream.get(macKey);
        int aadLength = associatedData.length;
        // Rounds up to a multiple of 16; for example 20 bytes leaves remainder 4 and pads to 32.
        int aadRemainder = aadLength & 0xf;
        int aadPaddedLength;
        if (aadRemainder == 0) {
            aadPaddedLength = aadLength;
        } else {
            aadPaddedLength = aadLength + 16 - aadRemainder;
        }
        int ciphertextLength = output.remaining();
        int ciphertextRemainder = ciphertextLength % 16;
        // Example: 20 bytes of associated data padded to 32 and 33 ciphertext bytes padded to 48
        // put the lengths at offset 80, giving a 96-byte MAC input.
        int lengthsOffset = (ciphertextRemainder == 0 ? ciphertextLength : ciphertextLength + 16 - ciphertextRemainder) + aadPaddedLength;
        // MAC input: padded associated data, padded ciphertext, then both lengths
        ByteBuffer macData = ByteBuffer.allocate(lengthsOffset + 16).order(ByteOrder.LITTLE_ENDIAN);
        macData.put(associatedData);
        ((Buffer) macData).position(aadPaddedLength);
        // Copies only the ciphertext, because position is past the nonce and limit is before the
        // tag; the gaps stay zero from allocation.
        macData.put(output);
        ((Buffer) macData).position(lengthsOffset);
        // Both lengths are stored as 64-bit little-endian values, so the input is always a whole
        // number of 16-byte blocks.
        macData.putLong(aadLength);
        macData.putLong(ciphertextLength);
        byte[] macInput = macData.array();
        // Poly1305 key clamping, 26-bit limbs
        long r0 = AppLogs.FunctionArgs.load26(macKey, 0, 0);
        long r1 = AppLogs.FunctionArgs.load26(macKey, 3, 2) & 0x3ffff03L;
        long r2 = AppLogs.FunctionArgs.load26(macKey, 6, 4) & 0x3ffc0ffL;
        long r3 = AppLogs.FunctionArgs.load26(macKey, 9, 6) & 0x3f03fffL;
        long r4 = AppLogs.FunctionArgs.load26(macKey, 12, 8) & 0xfffffL;
        // Since 2^130 is 5 modulo 2^130-5, products that overflow the top limb fold back as r
        // times 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (true) {
            int macInputLength = macInput.length;
            if (offset >= macInputLength) {
                break;
            }
            int blockLength = Math.min(16, macInputLength - offset);
            System.arraycopy(macInput, offset, block, 0, blockLength);
            // Appends the 0x01 byte above the message bytes; for a full block it lands in
            // block[16] and becomes bit 128.
            block[blockLength] = 1;
            if (blockLength != 16) {
                blockLength++;
                Arrays.fill(block, blockLength, 17, (byte) 0);
            }
            long m0 = AppLogs.FunctionArgs.load26(block, 0, 0) + h0;
            long m1 = AppLogs.FunctionArgs.load26(block, 3, 2) + h1;
            long m2 = AppLogs.FunctionArgs.load26(block, 6, 4) + h2;
            long m3 = AppLogs.FunctionArgs.load26(block, 9, 6) + h3;
            long m4 = h4 + (AppLogs.FunctionArgs.load26(block, 12, 8) | block[16] << 24);
            // Schoolbook multiply of the accumulator by r modulo 2^130-5, each limb carrying its
            // high bits into the next.
            long d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)));
            long d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 >> 26);
            long d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 >> 26);
            long d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 >> 26);
            long d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 >> 26);
            // Bits above 2^130 from the top limb are multiplied by 5 and added back into limb 0.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h0 = carry & 0x3ffffffL;
            offset += 16;
            h4 = d4 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h2 = d2 & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }
        // A final carry pass leaves every limb at 26 bits before the last reduction.
        long carried2 = h2 + (h1 >> 26);
        long f2 = carried2 & 0x3ffffffL;
        long carried3 = h3 + (carried2 >> 26);
        long f3 = carried3 & 0x3ffffffL;
        long carried4 = h4 + (carried3 >> 26);
        long f4 = carried4 & 0x3ffffffL;
        long carried0 = (carried4 >> 26) * 5L + h0;
        long f0 = carried0 & 0x3ffffffL;
        long f1 = (h1 & 0x3ffffffL) + (carried0 >> 26);
        // g is h+5-2^130, which is h-p; a negative top limb means h was already below p.
        long g0 = f0 + 5L;
        long g1 = (g0 >> 26) + f1;
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) + -67108864L;
        // Constant-time choice between h and h - p
        long selectMask = g4 >> 63;
        long invertedMask = ~selectMask;
        long word1 = g1 & 0x3ffffffL & invertedMask | f1 & selectMask;
        long word2 = f2 & selectMask | g2 & 0x3ffffffL & invertedMask;
        long word3 = f3 & selectMask | g3 & 0x3ffffffL & invertedMask;
        // Packs the chosen limbs into four 32-bit words and adds s from key bytes 16–31, carrying
        // between words; the overflow of the last word is dropped, which gives the sum modulo
        // 2^128.
        long tag0 = AppLogs.FunctionArgs.load32(macKey, 16) + ((f0 & selectMask | g0 & 0x3ffffffL & invertedMask | word1 << 26) & 0xffffffffL);
        long tag1 = AppLogs.FunctionArgs.load32(macKey, 20) + ((word1 >> 6 | word2 << 20) & 0xffffffffL) + (tag0 >> 32);
        long tag2 = AppLogs.FunctionArgs.load32(macKey, 24) + ((word2 >> 12 | word3 << 14) & 0xffffffffL) + (tag1 >> 32);
        long keyWord3 = AppLogs.FunctionArgs.load32(macKey, 28);
        byte[] tag = new byte[16];
        AppLogs.FunctionArgs.store32(tag, tag0 & 0xffffffffL, 0);
        AppLogs.FunctionArgs.store32(tag, tag1 & 0xffffffffL, 4);
        AppLogs.FunctionArgs.store32(tag, tag2 & 0xffffffffL, 8);
        AppLogs.FunctionArgs.store32(tag, (((g4 & invertedMask | selectMask & f4) << 8 | word3 >> 18) & 0xffffffffL) + keyWord3 + (tag2 >> 32) & 0xffffffffL,
                12);
        ((Buffer) output).limit(output.limit() + 16);
        output.put(tag);
        return output.array();
    }
}
