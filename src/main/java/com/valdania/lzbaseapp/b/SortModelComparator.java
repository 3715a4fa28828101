/*
 * Orders sort models by their sort-letter string, with "@" before all others and "#" after all
 * others, e.g. "@" < "A" < "Z" < "#".
 */
package com.valdania.lzbaseapp.b;

import com.valdania.lzbaseapp.metadata.SortModel;

import java.util.Comparator;

/**
 * 用于对数据名称按照首字母继续排序
 *
 */
public class SortModelComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Equal letters are checked first and compare as 0, so two "@" entries or two "#" entries
        // tie.
        if(o1.getSortLetters().equals(o2.getSortLetters())){
            return 0;
        }else if(o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")){
            return -1;
        }else if(o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")){
            return 1;
        }else{
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
