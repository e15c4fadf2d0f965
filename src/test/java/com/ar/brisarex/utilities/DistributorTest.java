/*
 * Checks Distributor's two splitting methods with JUnit 4 against expected arrays. The
 * evenCapDistribute cases cover caps, an empty array and a total below the slot count. The
 * weightDistribute cases cover equal and all-zero weights and the three level tables.
 */
package com.ar.brisarex.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DistributorTest {

	@Test(timeout = 5000)
	public void evenCapDistributeSharesEvenlyAndPassesOnCappedShares() {
		assertArrayEquals(new int[] { 4, 3, 3 }, Distributor.evenCapDistribute(10, new int[] { 10, 10, 10 }));
		// An even share is 3 or 4, but the first slot is capped at 2, so its unused share passes
		// to the other two, which end at 4 each.
		assertArrayEquals(new int[] { 2, 4, 4 }, Distributor.evenCapDistribute(10, new int[] { 2, 10, 10 }));
		// caps that sum below the total are given back, and the call returns
		assertArrayEquals(new int[] { 1, 2, 0 }, Distributor.evenCapDistribute(10, new int[] { 1, 2, 0 }));
		int[] empty = {};
		// An empty input comes back as the same array object, not a new one.
		assertSame(empty, Distributor.evenCapDistribute(5, empty));
	}

	@Test
	public void evenCapDistributeGivesOneEachFromAnyStartWhenTotalIsBelowCount() {
		// the start is random: repeat so that late starts, which wrap to the front, are met too
		for (int run = 0; run < 100; run++) {
			int[] result = Distributor.evenCapDistribute(3, new int[] { 5, 5, 5, 5 });
			int sum = 0;
			for (int share : result) {
				// With 3 to give over 4 slots, no slot may get more than one.
				assertTrue(Arrays.toString(result), share == 0 || share == 1);
				sum += share;
			}
			assertEquals(3, sum);
		}
	}

	@Test
	public void weightDistributeSharesByWeightAndLeftoversByOrder() {
		// Each slot floors 10 / 3 to 3, summing to 9; the one leftover goes to index 2, the first
		// entry of the order.
		assertArrayEquals(new int[] { 3, 3, 4 }, Distributor.weightDistribute(10, new int[] { 1, 1, 1 }, new int[] { 2, 0, 1 }));
		// all weights zero: the whole total goes out through the order
		assertArrayEquals(new int[] { 2, 1, 2 }, Distributor.weightDistribute(5, new int[] { 0, 0, 0 }, new int[] { 2, 0, 1 }));
	}

	@Test
	public void levelTablesDistributeWithLeftoversByTheirRank() {
		// Each row holds one level's weighting, id and remainder-rank tables, which must share a
		// length.
		int[][][] levels = {
				{ Distributor.LEVEL_1_SS_WEIGHTING, Distributor.LEVEL_1_SS_ID, Distributor.LEVEL_1_SS_REMAINDER_RANK },
				{ Distributor.LEVEL_2_SS_WEIGHTING, Distributor.LEVEL_2_SS_ID, Distributor.LEVEL_2_SS_REMAINDER_RANK },
				{ Distributor.LEVEL_3_SS_WEIGHTING, Distributor.LEVEL_3_SS_ID, Distributor.LEVEL_3_SS_REMAINDER_RANK } };
		for (int[][] level : levels) {
			int[] weighting = level[0];
			int[] rank = level[2];
			assertEquals(weighting.length, level[1].length);
			assertEquals(weighting.length, rank.length);

			int[] expected = new int[weighting.length];
			int floored = 0;
			for (int i = 0; i < weighting.length; i++) {
				// The expected floor takes each weighting as a share out of 100.
				expected[i] = 50 * weighting[i] / 100;
				floored += expected[i];
			}
			// Flooring must leave something over, so that the rank order is actually exercised.
			assertTrue(floored < 50);
			// Leftovers go one each to the slots named by the first entries of the rank.
			for (int k = 0; k < 50 - floored; k++) {
				expected[rank[k]]++;
			}
			assertArrayEquals(expected, Distributor.weightDistribute(50, weighting, rank));
		}
	}
}
