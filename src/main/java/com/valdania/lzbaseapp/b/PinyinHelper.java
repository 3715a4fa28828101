/*
 * Converts Chinese text to toneless lowercase pinyin through pinyin4j, one char at a time. The
 * private constructor builds one shared output format, and getInstance hands out the single
 * instance that holds it.
 */
package com.valdania.lzbaseapp.b;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（基于pinyin4j），用于按首字母分组排序
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    private final HanyuPinyinOutputFormat format;

    private PinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create an instance.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * 将汉字转为不带声调的小写拼音，多音字取第一个读音，其它字符原样保留
     */
    public String toPinyin(String chinese) {
        StringBuilder sb = new StringBuilder();
        // Syllables are joined with no separator; null input throws a NullPointerException here.
        for (char c : chinese.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // pinyin4j returns null for a char that is not Chinese, and pinyins also stays null
            // when the format is rejected; in either case the char is kept unchanged.
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
