/*
 * Holds the titles of the app's topics as compile-time string constants, with Hindi titles first
 * and English titles from Java_Chapter35 on. The class has no methods or state; other code reads
 * the fields directly, and because they are static final String literals the compiler inlines the
 * values at each use. The numbers in the names are not contiguous: there is no Chapter4, Chapter8
 * or Chapter28, so code cannot reach every title by counting up from 1.
 */
package com.sp.jharkhandgk;

public class Constant {

    /**
     * Each value is display text that is compared character by character, so any edit changes
     * every place that uses the exact string or looks up by it.
     */
    public static final String Java_Chapter1="झारखंड की पूरी जानकारी एक नजर में";
    //इतिहास
    public static final String Java_Chapter2="झारखण्ड का इतिहास";
    //भूगोल
    public static final String Java_Chapter3="झारखण्ड का भूगोल";
    public static final String Java_Chapter5="झारखण्ड के प्रथम";
    public static final String Java_Chapter6="झारखण्ड से संबंधित सभी Fullform";
    public static final String Java_Chapter7="झारखण्ड के जिले एवं उनका सम्पूर्ण विवरण";
    public static final String Java_Chapter9="झारखण्ड के ब्ला\u0945क कि सूचि";
    public static final String Java_Chapter10="झारखण्ड के खनिज संसाधन एवं उनका भंडार";
    public static final String Java_Chapter11="झारखण्ड के अनुमंडल कि सूचि";
    public static final String Java_Chapter12="झारखण्ड के मुख्यमंत्रियों की सूची";
    public static final String Java_Chapter13="झारखण्ड के राज्यपाल की सूची";
    public static final String Java_Chapter14="झारखण्ड कि राजधानी रांची";
    public static final String Java_Chapter15="झारखण्ड के विश्वविद्यालय एवं कॉलेज कि सूचि";
    public static final String Java_Chapter16="झारखण्ड\u00a0की नदिया\u093e\u093e\u0901";
    public static final String Java_Chapter17="झारखण्ड के जलप्रपात";
    public static final String Java_Chapter18="झारखण्ड में जंगल क्षेत्र";
    public static final String Java_Chapter19="झारखण्ड के राष्ट्रीय अभ्यारण्य";
    public static final String Java_Chapter20="झारखण्ड में शासकीय व्यवस्था";
    public static final String Java_Chapter21="झारखण्ड की प्रमुख नदी घाटी परियोजनाएँ";
    public static final String Java_Chapter22="झारखण्ड की जलवायु";
    public static final String Java_Chapter23="झारखण्ड की विधुत परियोजनाएँ";
    public static final String Java_Chapter24="झारखण्ड की प्रमुख जनजातियाँ";

    public static final String Java_Chapter25="झारखण्ड के जिले एवं मुख्यालय";
    public static final String Java_Chapter26="झारखंड की जनसंख्या 2011 जनगणना के अनुसार";
    public static final String Java_Chapter27="झारखंड की राजव्यवस्था एवं कार्यपालिका";
    public static final String Java_Chapter29="झारखंड के प्रमुख व्यक्तियों के उपनाम";
    public static final String Java_Chapter30="झारखंड के स्थलों के उपनाम";
    public static final String Java_Chapter31="झारखंड के प्रमुख\u00a0मंदिर और पर्यटन स्थल";
    public static final String Java_Chapter32="झारखंड के प्रमुख खेल स्थल\u00a0एवं स्टेडियम";
    public static final String Java_Chapter33="झारखंड के प्रमुख मेले";
    public static final String Java_Chapter34="झारखंड के विद्रोह और आंदोलन";
    /**
     * From here on the titles are in English; several still use non-breaking spaces between words.
     */
    public static final String Java_Chapter35="History\u00a0of Jharkhand";
    public static final String Java_Chapter36="Administrative Structure of\u00a0Jharkhand";
    public static final String Java_Chapter37="Geographical Structure\u00a0of Jharkhand";
    /**
     * Ends with a trailing non-breaking space, which String.trim() leaves in place because it only
     * strips characters up to U+0020; Chapter52 ends the same way.
     */
    public static final String Java_Chapter38="Division of\u00a0Jharkhand\u00a0";
    public static final String Java_Chapter39="Languages Of Jharkhand";
    public static final String Java_Chapter40="Religions of Jharkhand";
    public static final String Java_Chapter41="Dams in Jharkhand";
    public static final String Java_Chapter42="Rivers in Jharkhand";
    public static final String Java_Chapter43="Hills and Mountains Ranges in Jharkhand";
    public static final String Java_Chapter44="National Parks and Wildlife Sanctuaries";
    public static final String Java_Chapter45="Famous Temples in Jharkhand";
    public static final String Java_Chapter46="Folk Dances of Jharkhand";
    public static final String Java_Chapter47="Traditional Music Of Jharkhand";
    public static final String Java_Chapter48="Major Festival Of Jharkhand";
    public static final String Java_Chapter49="Famous Foods Of Jharkhand";
    public static final String Java_Chapter50="The Economy of Jharkhand";
    public static final String Java_Chapter51="Airports\u00a0of Jharkhand";
    public static final String Java_Chapter52="Stadiums of\u00a0Jharkhand\u00a0";
    public static final String Java_Chapter53="Education of\u00a0Jharkhand";
    public static final String Java_Chapter54="Heritage Sites in Jharkhand";
    public static final String Java_Chapter55="Famous Personalities";
}
