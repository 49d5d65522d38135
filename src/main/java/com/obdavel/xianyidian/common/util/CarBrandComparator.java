/*
 * Orders brand entries by their chr letter for a sorted brand list, wrapping purchase brands so
 * both model types go through one comparison.
 */
package com.obdavel.xianyidian.common.util;

import com.obdavel.xianyidian.model.params.CarBrandListModel;
import com.obdavel.xianyidian.model.params.GetPurchaseCarModel;

import java.util.Comparator;

public class CarBrandComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {		
		// An object of neither brand type makes the cast in asBrand throw ClassCastException, and
		// both chr values must be non-null for the equals calls.
		return compareBrands(asBrand(lhs), asBrand(rhs));
	}

	/** A brand to buy sorts by its letter, as a car brand does. */
	private static CarBrandListModel.CarBrandModel asBrand(Object brand) {
		if (brand instanceof GetPurchaseCarModel.CarBrandModel) {
			CarBrandListModel.CarBrandModel letter = new CarBrandListModel.CarBrandModel();
			letter.chr = ((GetPurchaseCarModel.CarBrandModel) brand).chr;
			return letter;
		}
		return (CarBrandListModel.CarBrandModel) brand;
	}
	
	// "@" 排在最前，"#" 排在最后，其余按字母排序
	public int compareBrands(CarBrandListModel.CarBrandModel lhs, CarBrandListModel.CarBrandModel rhs){
		if(lhs.chr.equals(rhs.chr)){
			return 0;
		} else if(lhs.chr.equals("@") || rhs.chr.equals("#")){
	        return -1;
	    } else if(lhs.chr.equals("#") || rhs.chr.equals("@")){
	        return 1;
	    } else { 
			// Examples: "@" vs "A" gives -1 at the second branch, "#" vs "A" gives 1 at the third,
			// and "B" vs "A" falls through to compareTo, which is positive.
			return lhs.chr.compareTo(rhs.chr);
	    }
	}

}
