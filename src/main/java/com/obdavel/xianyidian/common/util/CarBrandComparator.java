package com.obdavel.xianyidian.common.util;

import com.obdavel.xianyidian.model.params.CarBrandListModel;

import java.util.Comparator;

public class CarBrandComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {		
		// Throws ClassCastException for anything that is not a CarBrandModel.
		return compareBrands((CarBrandListModel.CarBrandModel)lhs,(CarBrandListModel.CarBrandModel)rhs);
	}
	
	// "@" 排在最前，"#" 排在最后，其余按字母排序
	public int compareBrands(CarBrandListModel.CarBrandModel lhs, CarBrandListModel.CarBrandModel rhs){
		// Equal chr values come out first, so "@" against "@" gives 0 rather than -1.
		if(lhs.chr.equals(rhs.chr)){
			return 0;
		} else if(lhs.chr.equals("@") || rhs.chr.equals("#")){
	        return -1;
	    } else if(lhs.chr.equals("#") || rhs.chr.equals("@")){
	        return 1;
	    } else { 
			return lhs.chr.compareTo(rhs.chr);
	    }
	}

}
