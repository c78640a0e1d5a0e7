/*
 * Stateless text helpers for building log and diagnostic strings. They append values to a caller's
 * StringBuilder or StringBuffer or concatenate strings, and also offer a linear value rescale, a
 * length-based offset and a metadata map put.
 */
package app.util;

import android.util.JsonReader;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.poi.ddf.EscherPropertyMetaData;
import org.apache.poi.util.HexDump;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class Strings {

	/**
	 * Appends true or false for whether i has any bit of the field's mask set, followed by both
	 * texts.
	 */
	public static void appendFlag(org.apache.poi.util.BitField codeBeam, int i, StringBuffer stringBuffer, String ini, String fini) {
		boolean bit = codeBeam.isSet(i);
		stringBuffer.append(bit).append(ini).append(fini);
	}

	/**
	 * Linear rescale: for value 5, in_offset 2, multiplier 3 and out_offset 1, the result is (5 −
	 * 2) × 3 + 1 = 10.
	 */
	public static float mapValue( float value, float in_offset, float multiplier, float out_offset){
		return (value - in_offset) * multiplier + out_offset;
	}

	/**
	 * Length times multiplier plus add, so "abc" with 4 and 1 gives 13; a null string throws
	 * NullPointerException.
	 */
	public static int computeOffset(String codeBeamValue, int multiplier, int add){
		return codeBeamValue.length() * multiplier + add;
	}

	public static String concat3(String s1,String s2,String s3){
		return s1+s2+s3;
	}

	/**
	 * Mutates the caller's builder and returns all of its content, so repeated calls on one
	 * builder return ever longer strings.
	 */
	public static String appendIntAndText(StringBuilder stringBuilder, int value, String suffix){
		stringBuilder.append(value).append(suffix);
		return stringBuilder.toString();
	}

	public static String appendTexts(StringBuilder stringBuilder, String spec, String transport){
		stringBuilder.append(spec).append(transport);
		return stringBuilder.toString();

	}

	public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String transport){
		stringBuilder.append(xmlPullParser.getPositionDescription()).append(transport);
		return stringBuilder.toString();
	}
	public static StringBuffer createStringBuffer(String line, String variable){
		StringBuffer stringBuffer2 = new StringBuffer();
		stringBuffer2.append(line).append(variable);
		return stringBuffer2;
	}
	public static StringBuilder createStringBuilder(String line){
		StringBuilder stringBuilder2 = new StringBuilder();
		stringBuilder2.append(line);
		return stringBuilder2;
	}
	public static StringBuilder createStringBuilderWithInt(String line, int variable, String append) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(line).append(variable).append(append);
		return stringBuilder;
	}
		public static StringBuilder createStringBuilder3
				(String arg1, String arg2, String arg3){
			StringBuilder stringBuilder=new StringBuilder();
			stringBuilder.append(arg1);
			stringBuilder.append(arg2);
			stringBuilder.append(arg3);
			return stringBuilder;
		}
	/**
	 * Writes hex digits without padding or prefix, and negative numbers print as unsigned, so 255
	 * gives ff and −1 gives ffffffff.
	 */
	public static void appendHex(int codeBeamValue, StringBuffer ini, String txt, String end) {
		ini.append(Integer.toHexString(codeBeamValue)).append(txt).append(end);
	}

	public static void appendEncodedInt(int codeBeamValue, StringBuffer ini, String txt, String end) {
		ini.append(HexDump.toHex( codeBeamValue )).append(txt).append(end);
	}

	/**
	 * Keys the entry by the Short value, so a second call with the same key replaces the earlier
	 * metadata.
	 */
	public static void putTag(String name, HashMap propert ,Short codeBeamValue ) {
		propert.put(codeBeamValue, new EscherPropertyMetaData(name)) ;
	}

	public static void appendIntPair (StringBuffer beam, int codeBeamValue, String txt, String end) {
		beam.append (codeBeamValue).append(txt).append(end);
	}

	/**
	 * An unset system property is appended as the text null.
	 */
	public static void appendWithProperty(StringBuffer beam, int codeBeamValue, String txt, String txtP, String txt2, String end) {
		beam.append (codeBeamValue).append(txt).append(System.getProperty( txtP )).append(txt2).append(end);
	}

	public static void appendIntToBuilder(StringBuilder beam, int codeBeamValue, String txt, String end) {
		beam.append (codeBeamValue).append(txt).append(end);
	}

	public static void appendShortEncoded(short shortEncoded, StringBuffer infoString, String end) {
		infoString.append(HexDump.toHex(shortEncoded)).append(end);
	}

	/**
	 * Throws IllegalStateException when the next token is not a property name, and passes on
	 * IOException from the reader.
	 */
	public static String readName(JsonReader propertyNameJson) throws IOException {
		String name = propertyNameJson.nextName();
		name.hashCode();
		return name;
	}

	/**
	 * Appends a leading space and then the toString forms of the view, its adapter, its layout
	 * manager and its context; an unset adapter or layout manager prints as null.
	 */
	public static String appendViewValue(RecyclerView view,StringBuilder builder){
		builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
		return builder.toString();
	}
	public static String concatInt(String s1,int i){
		return s1+i;
	}

	public static String concatIntText(String s1,int i,String s2){
		return s1+i+s2;
	}
	/**
	 * A null fragment is written as null rather than throwing.
	 */
	public static String concatObject(String s1,Fragment i,String s2){
		return s1+i+s2;
	}
	public static String concat2(String s1,String s2){
		return s1+s2;
	}
}
