/*
 * Parses through long so an 8-digit ARGB value such as "FF000000" wraps to a negative int.
 */
package app.net;

/**
 * 服务器返回值的转换
 */
public class ValueConverter
{
	/**
	 * 十六进制文本（不带"0x"）转为整数，如颜色"FF00AA"；8位的ARGB值同样可用
	 */
	public static int parseHex(String hex)
	{
		return (int) Long.parseLong(hex, 16);
	}
}
