/*
 * Comparator for sorting strings; it keeps a DepartmentDisplayActivity reference that compare
 * never reads.
 */
package com.valdania.genuserclient_np.activity;

import java.util.Comparator;

// Orders strings naturally but always puts "#" last
class HashLastComparator implements Comparator<String>{
	final DepartmentDisplayActivity activity;

	HashLastComparator(DepartmentDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(String s1, String s2) {
		int result = s1.compareTo(s2);
		// For example, compare("#", "A") gives 1 and compare("A", "#") gives -1, which overrides
		// natural order, where '#' sorts before letters.
		if(s1.equals("#") == true && s2.equals("#") != true)
			result = 1;
		else if(s1.equals("#") != true && s2.equals("#") == true)
			result = -1;
		else if(s1.equals("#") == true && s2.equals("#") == true)
			result = 0;
		return result;
	}
}
