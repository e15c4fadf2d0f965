/*
 * Prints three Distributor results: an even split of 10 under per-slot caps, a weighted split of
 * 10 with leftovers placed by a rank order, and the level-1 table applied to 50.
 */
import java.util.Arrays;

import com.ar.brisarex.utilities.Distributor;

public class Example {
	public static void main(String[] args) {
		System.out.println("even, capped:  " + Arrays.toString(Distributor.evenCapDistribute(10, new int[] { 2, 10, 10 })));
		System.out.println("weighted:      " + Arrays.toString(Distributor.weightDistribute(10, new int[] { 1, 1, 1 }, new int[] { 2, 0, 1 })));
		System.out.println("level 1 of 50: " + Arrays.toString(Distributor.weightDistribute(50,
				Distributor.LEVEL_1_SS_WEIGHTING, Distributor.LEVEL_1_SS_REMAINDER_RANK)));
	}
}
