package com.ar.brisarex.utilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Distributor {
	private static Log m_log = LogFactory.getLog("com.ar.brisarex.utilities.Distributor");
	
	public static void main(String [] args) {
		new Distributor();
	}
	
	// do an evenly weighted distribution of a number of objects amongst listed recipients.
	// recipients are capped at the given number each.
	public static int[] evenCapDistribute(int totalToDistribute, int[] recipsCaps) {		
		int[] rResults;
		int rem = 0;
		int leftovers = 0;
		int start = 0;

		int size = recipsCaps.length;
		
		// An empty list returns the same array and nothing is handed out.
		if (size == 0) {
			return recipsCaps;
		}
		
		// if the total is less than the number of recipients then give away one each, starting
		// at a randomly chosen recipient. This doesn't matter as long as we distribute evenly
		// over time amongst the different recipients.
		if (totalToDistribute < size) {
			leftovers = 1;
			// Start is in 0 to size-1 and the loop only walks forward. Units not placed before the
			// end go out from index 0 in the final pass.
			start = (int) (Math.random() * size);
			
		} else { // else distribute evenly
			// For example, 10 across 3 recipients gives 3 each, and the extra unit goes out in the
			// capped pass below.
			leftovers = totalToDistribute / size;
			rem = totalToDistribute % size;						
		}
		
		rResults = new int[size];
		
		// walk forward from the start index until the total is handed out
		for (int i = start; i < size && sumArray(rResults) < totalToDistribute; i++) {
			if (leftovers > recipsCaps[i]) { // this one gets charged its max
				rResults[i] = recipsCaps[i];
				rem += (leftovers - recipsCaps[i]);
			} else {
				rResults[i] = leftovers;
			}					
		}
		
		// now hand out whatever is left from the front, respecting the caps
		rResults = distRemainderFromBeginWithMax(totalToDistribute - sumArray(rResults), rResults, recipsCaps);
		
		// Caps win over the total, so if the caps sum to less than totalToDistribute the result
		// sums to less.
		return rResults;
	}

	// distribute proportionally to the weighting; the leftover units go out in the order
	// given by remOrder.
	public static int[] weightDistribute(int totalToDistribute, int[] weighting, int[] remOrder) {		
		int[] rResults;
		int rem;
		
		int size = weighting.length;
		int sumOfWeightings; 
		
		rResults = new int[size];
		sumOfWeightings = sumArray(weighting);
		
		if (sumOfWeightings == 0) {
			// This avoids division by zero. With all weights zero every share is 0, and the whole
			// total goes out through remOrder.
			sumOfWeightings = 100;
		}
		
		for (int i = 0; i < weighting.length; i++) {
			// Integer division floors each share. For example, 10 over weights {1,1,1} gives 3,3,3
			// with one unit left for remOrder.
			rResults[i] = totalToDistribute * weighting[i] / sumOfWeightings;
		}
		rem = totalToDistribute - sumArray(rResults);
		if (m_log.isDebugEnabled()) {
			m_log.debug("remainder: " + rem);
		}
		rResults = distRemainderByWeight(rem, rResults, remOrder);
			
		rem = totalToDistribute - sumArray(rResults);
		if (m_log.isDebugEnabled()) {
			m_log.debug("remainder: " + rem);
		}
		return rResults;
	}

	/**
	 * Each level's weights sum to 100. Each REMAINDER_RANK is an ordering of indexes 0 to 17,
	 * matching the 18 weights.
	 */
	public static final int[] LEVEL_1_SS_WEIGHTING = { 15, 6, 6, 4, 3, 3, 6, 6, 6, 7, 3, 5, 6, 6, 3, 3, 6, 6 };
	public static final int[] LEVEL_1_SS_ID = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 62, 63, 18 };
	public static final int[] LEVEL_1_SS_REMAINDER_RANK = { 0, 9, 1, 2, 6, 7, 8, 12, 13, 16, 17, 11, 3, 4, 5, 10, 14, 15 };

	public static final int[] LEVEL_2_SS_WEIGHTING = { 5, 5, 10, 10, 4, 4, 4, 6, 6, 9, 3, 3, 3, 4, 5, 4, 5, 10 };
	
	public static final int[] LEVEL_2_SS_ID = { 19, 20, 21, 22, 23, 24, 25, 56, 57, 61, 58, 28, 31, 33, 34, 59, 60, 38 };
	public static final int[] LEVEL_2_SS_REMAINDER_RANK = { 6, 7, 0, 1, 10, 11, 12, 16, 17, 13, 8, 2, 4, 5, 15, 14, 9, 3};

	/** Level 3 weightings */
	public static final int[] LEVEL_3_SS_WEIGHTING = { 5, 5, 5, 5, 10, 5, 5, 10, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };
	
	/** Level 3 ids */
	public static final int[] LEVEL_3_SS_ID = { 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 64 };
	
	/**
	 * Order of the indexes that receive the leftover units of a level 3 weighted distribution.
	 */
	public static final int[] LEVEL_3_SS_REMAINDER_RANK = { 4, 7, 0, 1, 2, 3, 5, 6, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };

	// helper private util classes
	
	/** sum the integer array */
	private static int sumArray(int[] array) {
		int total = 0;

		for (int i = 0; i < array.length; i++) {
			total += array[i];
		}
		return total;
	}
	
	
	// distribute from the beginning up wards or however you want to put it.
	
	private static int[] distRemainderFromBegin(int total, int[] distribution) {
		int rem = total;
		int j = 0;
		// go forward giving each one, then round robin
		while (rem > 0) {
			distribution[j]++;
			rem--;
			j++;
			if (j >= distribution.length) {
				j = 0;
			}
		}
		
		return distribution;
	}
	
	private static int[] distRemainderFromBeginWithMax(int total, int[] distribution, int[] maxDistribution) {
		int rem = total;
		int j = 0;
		// prev holds rem as it was after the last full pass. An unchanged value means no recipient
		// had room left.
		int prev = total;
		// go forward giving each one, then round robin
		while (rem > 0) {
			
			if (m_log.isDebugEnabled()) {
				m_log.debug("remainder: " + rem);
				m_log.debug("index: " + j);
				m_log.debug("maxDistribution: " + maxDistribution[j]);
				m_log.debug("distribution: " + distribution[j]);
			}
			
			if (distribution[j] < maxDistribution[j]) {
				distribution[j]++;
				rem--;							
			}
			
			j++;
			// if a full pass hands nothing out, then end! This is so that if the number
			// is too big for the caps, we don't get stuck.
			if (j >= distribution.length) {
				j = 0;
				if (prev == rem) {
					break;
				} else {
					prev = rem;
				}
			}		
		
		}
		
		return distribution;
	}
	
	private static int[] distRemainderByWeight(int total, int[] distribution, int[] remOrder) {
		int rem = total;
		int j = 0;
		// go forward giving each one, then round robin
		while (rem > 0) {
			// Entries of the order array are used as indexes into distribution, and j wraps at
			// distribution.length. So the order array must be at least that long and hold valid
			// indexes.
			distribution[remOrder[j]]++;
			rem--;
			j++;
			if (j >= distribution.length) {
				j = 0;
			}
		}
		
		return distribution;
	}
	
	 
}
