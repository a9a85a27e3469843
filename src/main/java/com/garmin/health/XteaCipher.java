/*
 * Encrypts and decrypts in place, 8 bytes at a time, with the XTEA round structure on two
 * little-endian 32-bit halves. expandKey must run first, because it fills the keySchedule that
 * both directions read.
 */
package com.garmin.health;

class XteaCipher {
	private static final int DELTA = 0x9E3779B9;
	private static final int ROUNDS = 32;
	private final int[] keySchedule = new int[64];
	
	/**
	 * Reads the first 16 bytes of key as four little-endian words; a shorter key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void expandKey(byte[] key) {
		int[] words = new int[4];
		for (int i = 0; i < 16; i += 4) {
			words[i / 4] = (key[i+0] & 0xFF) +
					((key[i+1] & 0xFF) << 8) +
					((key[i+2] & 0xFF) << 16) +
					((key[i+3] & 0xFF) << 24);
		}
		int sum = 0;
		for (int i = 0; i < 64; i += 2) {
			// Entries 2i and 2i+1 hold round i's two half-round keys: the even one adds sum before
			// DELTA, the odd one after, choosing words by sum & 3 and by bits 11-12.
			keySchedule[i] = sum + words[sum & 3];
			sum += DELTA;
			keySchedule[i + 1] = sum + words[(sum >>> 11) & 3];
		}
	}
	
	/**
	 * len must be a multiple of 8 that stays within the array, since each step overwrites a whole
	 * block.
	 */
	void encrypt(byte[] bytes, int off, int len) {
		for (int idx = off; idx < off + len; idx += 8) {
			encryptBlock(bytes, bytes, idx);
		}
	}
	
	private void encryptBlock(byte[] in, byte[] out, int idx) {
		int a = in[idx + 0] & 0xFF, b, c, d, x, y, z;
		a += (in[idx + 1] & 0xFF) << 8;
		a += (in[idx + 2] & 0xFF) << 16;
		a += (in[idx + 3] & 0xFF) << 24;
		b = in[idx + 4] & 0xFF;
		b += (in[idx + 5] & 0xFF) << 8;
		b += (in[idx + 6] & 0xFF) << 16;
		b += (in[idx + 7] & 0xFF) << 24;
		x = a;
		y = b;
		for (int i = 0; i < ROUNDS; i++) {
			c = y << 4;
			d = y >>> 5;
			z = c ^ d;
			z += y;
			x += z ^ keySchedule[i * 2];
			c = x << 4;
			d = x >>> 5;
			z = c ^ d;
			z += x;
			y += z ^ keySchedule[i * 2 + 1];
		}
		
		out[idx + 0] = (byte) x;
		out[idx + 1] = (byte) (x >> 8);
		out[idx + 2] = (byte) (x >> 16);
		out[idx + 3] = (byte) (x >> 24);
		out[idx + 4] = (byte) y;
		out[idx + 5] = (byte) (y >> 8);
		out[idx + 6] = (byte) (y >> 16);
		out[idx + 7] = (byte) (y >> 24);
	}
	
	void decrypt(byte[] bytes, int off, int len) {
		for (int idx = off; idx < off + len; idx += 8) {
			decryptBlock(bytes, bytes, idx);
		}
	}
	
	private void decryptBlock(byte[] in, byte[] out, int idx) {
		int a = in[idx + 0] & 0xFF, b, c, d, x, y, z;
		a += (in[idx + 1] & 0xFF) << 8;
		a += (in[idx + 2] & 0xFF) << 16;
		a += (in[idx + 3] & 0xFF) << 24;
		b = in[idx + 4] & 0xFF;
		b += (in[idx + 5] & 0xFF) << 8;
		b += (in[idx + 6] & 0xFF) << 16;
		b += (in[idx + 7] & 0xFF) << 24;
		x = a;
		y = b;
		for (int i = 0; i < ROUNDS; i++) {
			c = x << 4;
			d = x >>> 5;
			z = c ^ d;
			z += x;
			// Rounds run backwards: at i = 0, indices 63 and then 62 undo encryption's last round,
			// with its halves in reverse order.
			y -= z ^ keySchedule[((ROUNDS - i) * 2) - 1];
			
			c = y << 4;
			d = y >>> 5;
			z = c ^ d;
			z += y;
			x -= z ^ keySchedule[(ROUNDS - i) * 2 - 2];
		}
		
		out[idx + 0] = (byte) x;
		out[idx + 1] = (byte) (x >> 8);
		out[idx + 2] = (byte) (x >> 16);
		out[idx + 3] = (byte) (x >> 24);
		out[idx + 4] = (byte) y;
		out[idx + 5] = (byte) (y >> 8);
		out[idx + 6] = (byte) (y >> 16);
		out[idx + 7] = (byte) (y >> 24);
	}
}
