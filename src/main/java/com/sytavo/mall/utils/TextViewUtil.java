package com.sytavo.mall.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each method wraps the string in a new SpannableString, so spans from earlier calls are not
 * carried over. start and end must satisfy 0 <= start <= end <= length or setSpan throws.
 */
public class TextViewUtil {

    /**
     * 设置字体
     *
     * @param string
     * @param start   [start,end)
     * @param end
     * @param fontFamily sans-serif / serif / monospace 宋体 / namospace 黑体/
     * @return
     */
    public static SpannableString setTypeFaceSpan(String string, int start, int end, String fontFamily) {
        SpannableString spanStr = new SpannableString(string);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
        // span.
        spanStr.setSpan(new TypefaceSpan(fontFamily), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 设置字体加粗，字体变斜
     *
     * @param string
     * @param start   [start,end)
     * @param end
     * @param style   加粗:Typeface.BOLD; 斜体:Typeface.ITALIC; 加粗且倾斜:Typeface.BOLD_ITALIC
     * @return
     */
    public static SpannableString setStyleSpan(String string, int start, int end, int style) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 下划线
     *
     * @param string
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setUnderLineSpan(String string, int start, int end) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 删除线
     *
     * @param string
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setDeleteLineSpan(String string, int start, int end) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 上标,出现在字符的上方。 定义上标时，这些文字会比较小，并且被升高。
     *
     * @param string
     * @param start
     * @param end
     * @return
     */
    public static SpannableString setSuperscriptSpan(String string, int start, int end) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 相对缩放文字
     *
     * @param string
     * @param start
     * @param end
     * @param proportion 相对字体原有大小的 比例系数
     * @return
     */
    public static SpannableString setScaleSpan(String string, int start, int end, float proportion) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 改变文字背景
     *
     * @param string
     * @param start
     * @param end
     * @param color  背景色可以通过高16进制颜色或者Color类中的
     * @return
     */
    public static SpannableString setBackGroundColorSpan(String string, int start, int end, int color) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 改变文字背景
     *
     * @param string
     * @param start
     * @param end
     * @param color  背景色可以通过高16进制颜色或者Color类中的
     * @return
     */
    public static SpannableString setBackGroundColorSpan(String string, int start, int end, String color) {
        SpannableString spanStr = new SpannableString(string);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // value without the leading '#'.
        spanStr.setSpan(new BackgroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 改变文字顔色
     *
     * @param string 要设置的字符串
     * @param start  要设置的开始位置
     * @param end    要设置的结束位置
     * @param color  10进制或者Color类中的颜色
     * @return
     */
    public static SpannableString setForegroundColorSpan(String string, int start, int end, int color) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 改变文字顔色
     *
     * @param string 要设置的字符串
     * @param start  要设置的开始位置
     * @param end    要设置的结束位置
     * @param color  16进制颜色
     * @return
     */
    public static SpannableString setForegroundColorSpan(String string, int start, int end, String color) {
        SpannableString spanStr = new SpannableString(string);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * @param string      要设置的字符串
     * @param start       要设置的开始位置
     * @param end         要设置的结束位置
     * @param color       16进制颜色
     * @param textSizedpi 字体大小（单位px）
     * @return
     */
    public static SpannableString setForegroundColorSpanAndSize(String string, int start, int end, String color, int textSizedpi) {
        // AbsoluteSizeSpan(int) takes the size in pixels, not dp or sp.
        SpannableString spanStr = new SpannableString(string);
        // Both spans cover the same range, so the size and the colour apply to exactly the same
        // characters.
        spanStr.setSpan(new AbsoluteSizeSpan(textSizedpi), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 指定匹配文字改变顔色
     *
     * @param string
     * @param cc     需要匹配的文字
     * @param color  10进制或者Color类中的颜色
     * @return
     */
    public static SpannableString setForegroundColorSpan(String string, String cc, int color) {
        SpannableString spanStr = new SpannableString(string);
        // Pattern.quote makes cc match literally, so regex characters in it have no special
        // meaning.
        Pattern p = Pattern.compile(Pattern.quote(cc));
        Matcher m = p.matcher(string);
        // Only the first occurrence is coloured. An empty cc matches at index 0 and adds a
        // zero-length span.
        if (m.find()) {
            spanStr.setSpan(new ForegroundColorSpan(color), m.start(), m.start() + cc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }
}
