/*
 * Fixed-point trigonometry and arithmetic on ints and longs, with angles measured so that a full
 * turn is 2^32 and Integer.MIN_VALUE is half a turn. sin folds its angle into a sector around zero
 * and hands the offset to sinApprox or cosApprox, and cos reuses sin. atan2 reduces its arguments
 * to a tangent below 1.0 through fixedDivide, and atanApprox picks a range for that tangent before
 * calling reciprocalApprox. integerSqrt backs equirectangularDistance; the 32.32 helpers stand
 * apart.
 */
package com.garmin.health;

public class FitMath
{

	//  Integer approximation of the arc tangent, used by atan2.
	private static int atanApprox(int tangent)
	{
		// determine the range index of the tangent
		int oct = (short)((tangent + QUARTER_TURN) >> 30 & 3);
		// The tangent arrives with 1.0 at 2^31, as fixedDivide yields it. oct is 0 below a
		// quarter, 1 from a quarter to three quarters, and 2 above that, because there the sum
		// wraps negative. For example, 0.5 (2^30) gives oct 1.
		int f;
		if (oct == 0)
		{
			// tangent values in the neighborhood of 0 are approximated directly
			f = reciprocalApprox(tangent * 2) / 2;
		}
		else
		{
			// shift the tangent into the range around 0 and add the offset of its range
			long tangentD = fixedDivide(tangent - (oct << 30), (tangent >> (3 - oct)) + HALF_TURN);
			tangent = (int)tangentD;
			
			// Both branches give reciprocalApprox a tangent doubled to a 2^32 scale and halve its
			// result into angle units; this branch then adds back the angle of tb.
			f = reciprocalApprox(tangent) / 2 + COEFFICIENTS[oct - 1];
		}
		
		return f;
	}

	/**
	 *  Two-argument inverse-tangent function (ATAN2) using the sine and cosine instead of the tangent -- this avoids problems
	 *  at +/- 90 degree boundary cases. The result is an angle where Integer.MIN_VALUE is 180 degrees.
	 */
	public static int atan2(int sine, int cosine)
	{
		int f = 0;
		boolean negCos = (cosine < 0);
		boolean negSin = (sine < 0);
		final int semicircle = FitMath.HALF_TURN/2;  // 45 degrees
		int maxInt32 = Integer.MAX_VALUE;   //0x7FFFFFFF
		
		int cosineAbs, sineAbs;

		// Math.abs(Integer.MIN_VALUE) stays negative, so that input is clamped to
		// Integer.MAX_VALUE before any ratio is taken.
		if (cosine == FitMath.INT_MIN_VALUE)
		{
			cosineAbs = maxInt32;  // +2147483647
		}
		else
		{
			cosineAbs = Math.abs(cosine);
		}
		
		if (sine == FitMath.INT_MIN_VALUE)
		{
			sineAbs = maxInt32;  // +2147483647
		}
		else
		{
			sineAbs = Math.abs(sine);
		}
		
		// A zero cosine gives HALF_TURN even when the sine is zero too, so atan2(0, 0) returns
		// HALF_TURN.
		if (cosineAbs == 0)
		{
			f = FitMath.HALF_TURN;  // 90 degrees
		}
		else if (sineAbs != 0)   // Leave f = 0 if the sine is 0
		{
			if (cosineAbs == sineAbs)
			{
				f = semicircle;
			}
			else if (cosineAbs > sineAbs)
			{
				// Dividing the smaller magnitude by the larger keeps the ratio below 1.0, so it
				// fits the int that atanApprox takes. Past 45 degrees the other branch uses
				// HALF_TURN minus the angle of the inverse ratio.
				long ratio = fixedDivide(sineAbs, cosineAbs);
				
				f = atanApprox((int)ratio);
			}
			else
			{
				long ratio = fixedDivide(cosineAbs, sineAbs);
				
				f = FitMath.HALF_TURN - atanApprox((int)ratio);
			}
		}
		
		// MIN_VALUE minus f wraps to half a turn minus f, mirroring into the left half plane: 45
		// degrees (2^29) becomes 1610612736, which is 135 degrees. Negating afterwards flips the
		// result into the lower half.
		if (negCos)
		{
			f = FitMath.INT_MIN_VALUE - f;
		}
		
		if (negSin)
		{
			f = -f;
		}
		
		// never return Integer.MIN_VALUE
		if (f == FitMath.INT_MIN_VALUE)
		{
			// atan2(0, -5) ends up here: f stays 0, becomes MIN_VALUE after mirroring, and leaves
			// as -2147483647.
			f += 1;
		}
		
		return f;
	}

	//  Rational approximation used by atanApprox.
	public static int reciprocalApprox(int segment)
	{
		// segSquared and segQuad hold the input squared and to the fourth power, each product
		// shifted right by 30. The numerator and denominator are polynomials in these, their
		// quotient is taken with 30 fraction bits, and the result is multiplied back by the input
		// and scaled by CORRECTION_FACTOR.
		long seg = segment;
		long segSquared = (int)(seg * seg >> 30);
		int segQuad = (int)(segSquared * segSquared >> 30);
		int numerator = (int)(1541406720L * segSquared >> 34) + 1981808640 + (segQuad >> 11);
		int denominator = (int)(segSquared * 1101004800L >> 33) + 1981808640 + (int)(segQuad * 471859200L >> 38);
		int reciprocal = (int)(((long)numerator << 30) / denominator);

		return (int)((int)(seg * reciprocal >> 30) * (long)CORRECTION_FACTOR >> 32);
	}
	
	//  Fixed point divide: (numerator << 31) / denominator, truncated to int.
	public static long fixedDivide(long numerator, long denominator)
{
	   // The quotient carries 1.0 as 2^31, so fixedDivide(1, 2) is 2^30. Callers keep the
	   // numerator's magnitude below the denominator, because 1.0 itself already wraps to
	   // Integer.MIN_VALUE in the int cast. A zero denominator throws ArithmeticException.
	   return (int)((numerator<<31)/(denominator));
}

//  Approximate distance on a flat projection; a is scaled by the fixed point
//  cosine unless the cosine is INT_MIN_VALUE.
	public static long equirectangularDistance(long a, long b, long cosine)
{
   // cosine is on the scale of sin and cos, where Integer.MAX_VALUE is 1.0, so multiplying and
   // shifting by 31 scales a by it; INT_MIN_VALUE leaves a unscaled.
   if(cosine != FitMath.INT_MIN_VALUE)
	   a = (int)(a * cosine >> 31);

   return integerSqrt(a*a + b*b);
}

	private static final int CORRECTION_FACTOR = 1367130550;   //  4/pi scaled by 2^30
	
	public static final int ZERO = 0; // zero degrees
	public static final int QUARTER_TURN = 536870912; // 45 degrees
	public static final int HALF_TURN = 1073741824; // 90 degrees
	public static final int INT_MIN_VALUE = -2147483648;

	public static final int SIGN_BIT = -2147483648;

	// atan(1/2) and atan(1), the offsets added by atanApprox
	private static final int[] COEFFICIENTS = new int[] {
			316933405, 536870912 };

	// Returns the sine of the angle x (a full turn is 2^32), scaled so that Integer.MAX_VALUE is 1.0.
	public static int sin(int x)
	{
		// Adding 45 degrees centres each 90-degree sector on a multiple of HALF_TURN. The top two
		// bits name the sector, and the masked bits minus QUARTER_TURN give an offset in [-45, 45)
		// degrees. For x = HALF_TURN, y1 is 3*2^29, octant is 1 and the offset is 0, so the result
		// is cosApprox(0), which is Integer.MAX_VALUE.
		int y1 = x + QUARTER_TURN;
		int octant = (y1 >> 30) & 0x03;
		y1 &= 0x3FFFFFFF;  // gets rid of the octant number
		
		int result;
		switch(octant)
		{
		case 0:
			result = sinApprox(y1-QUARTER_TURN);
			break;
		case 1:
			result = cosApprox(y1-QUARTER_TURN);
			break;
		case 2:
			result = -sinApprox(y1-QUARTER_TURN);
			break;
		case 3:
			result = -cosApprox(y1-QUARTER_TURN);
			break;
		default :
			// this is a statement in error...should never get here
			result = ZERO;
			break;
		}
		
		return result;
	}

// Returns the cosine of the angle x, scaled like sin().
	public static int cos(int x)
	{
		return(sin(x + HALF_TURN));
	}

	// Polynomial approximation of the cosine near zero.
 	private static int cosApprox(int x)
{
	long c3 = (int)((long)x * 1686629713 >> 29);  // scale the angle by pi
	long xxx = (int)(c3 * c3 >> 31);  // squared angle

	// Horner evaluation of the series in the squared angle
	int x5 = Integer.MAX_VALUE - (int)(2082408386L * xxx >> 38);
	x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1527099483L >> 37);
	x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1227133513L >> 36);
	x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1145324612L >> 35);
	x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1431655765L >> 34);
	// The final step subtracts from Integer.MAX_VALUE, so an angle of zero returns exactly
	// Integer.MAX_VALUE, the 1.0 of this scale.
	return Integer.MAX_VALUE - (int)(xxx * x5 >> 32);
}

	// Polynomial approximation of the sine near zero.
	private static int sinApprox(int x)
	{
		// sin passes only offsets in [-QUARTER_TURN, QUARTER_TURN). The final multiply by c3 makes
		// the result odd in x, with sinApprox(0) equal to 0.
		long c3 = (int)((long)x * 1686629713 >> 29);  // scale the angle by pi
		long xxx = (int)(c3 * c3 >> 31);  // squared angle

		// Horner evaluation of the series in the squared angle
		int x5 = Integer.MAX_VALUE - (int)(1762037865L * xxx >> 38);
		x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1249445031L >> 37);
		x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1908874353L >> 37);
		x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1636178017L >> 36);
		x5 = Integer.MAX_VALUE - (int)((int)(x5 * xxx >> 31) * 1717986918L >> 35);
		x5 = Integer.MAX_VALUE - (int)((int)(xxx * x5 >> 31) * 1431655765L >> 33);
		return (int)(c3 * x5 >> 31);
	}

	public static final long LARGE_LIMIT = 16509673728L;

	//*******************************************************************************
	//* integerSqrt                                                                 *
	//* Returns the square root of the argument, rounded to the nearest integer.   *
	//* Uses a bit-shifting one-bit at a time algorithm.                            *
	//*******************************************************************************
	public static long integerSqrt(long radicand)
	{
		long  difference;
		long xx;
		// fourth walks down the even bit positions from 2^62 to 1 over 32 rounds. Each round tries
		// the next root bit and, when it fits, subtracts (2*root + bit)*bit from the remainder. xx
		// is shifted every round and ends as the floor of the root.
		long fourth = 0x4000000000000000L;    // The second-to-top bit is set
		
		xx = 0;
			do
			{
				difference = fourth + xx;
				if (radicand >= difference)
				{
					radicand -= difference;
					xx += (fourth<<1);
				}
				xx >>= 1;
				fourth >>= 2;
			} while (fourth != 0);

			// What is left of radicand is the input minus root squared. It exceeds root exactly
			// when the true root lies above root + 0.5, so 12 gives 3 but 13 gives 4. A negative
			// radicand never passes the comparison and returns 0.
			if (radicand > xx)  ++xx;     return xx;
	}

	// Converts a 32.32 fixed point number to its integer part.
	public static long fromFixed(long value)
	{
		// The arithmetic shift rounds toward negative infinity, so -0.5 (-2^31) gives -1.
		return value >> 32;
	}

	// Converts an integer to 32.32 fixed point.
	public static long toFixed(long input)
	{
		return (long)(input) << 32;
	}
	
	// Multiplies two 32.32 fixed point numbers.
	public static long fixedMultiply(long a, long b)
	{
		// Each operand splits into a signed high word and an unsigned low word, and the four
		// partial products are summed at 2^32. The low-by-low product can exceed Long.MAX_VALUE,
		// so it is shifted with >>>. For example, 1.5 times 2.0 gives 2*2^32 + 2^31*2 = 3*2^32.
		long aHi = a >> 32, aLo = a & 0xFFFFFFFFL;
		long bHi = b >> 32, bLo = b & 0xFFFFFFFFL;
		return (aHi * bHi << 32) + aHi * bLo + aLo * bHi + ((aLo * bLo) >>> 32);
	}

}
