/*
 * Holds the app's shared settings and a three-level menu of study titles, with a category
 * identifier for each leaf title. The three arrays are lined up by index. LIST_PRIMARY[i][j] lists
 * the titles of one group. LIST_SECONDARY[i][j][k] lists the titles under title k of that group.
 * LIST_CATEGORY_ID[i][j][k][m] gives the identifier for title m of that list. Any code that walks
 * the menu must use the same i, j, k and m in all three arrays. Every field is public, static and
 * not final, so all readers share one copy that any class may reassign at run time.
 */
package com.sp.jharkhandgk;

/**
 * Class with only static fields and no methods or declared constructor; Java supplies a public
 * no-argument constructor, but an instance holds nothing of its own because every field belongs to
 * the class. Every array here is jagged, so a caller must read each length from the array itself
 * rather than assume a fixed size: LIST_PRIMARY[0].length is 3 while LIST_PRIMARY[1].length is 4.
 * Changing the menu means editing the matching slot in all three arrays together; otherwise a
 * lookup lands on the wrong title or throws ArrayIndexOutOfBoundsException.
 */
public class ActivityConfig {

    /////////////////////////////    Update Setting     /////////////////////////////

    public static String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    /**
     * Like the banner field above it, this is a plain String that this class neither checks nor
     * parses. Because the field is not final, code elsewhere may replace it at run time, and every
     * later read from any class sees the new value. The field is also not volatile, so a write
     * made on one thread is not guaranteed to be visible on another without outside
     * synchronization.
     */
    public static String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Third of the ADMOB_ settings, under the same rules as the two before it: mutable, shared by
     * all readers, and stored without validation. Only static final fields with constant
     * initializers are inlined into other classes by the Java compiler. Since this field is not
     * final, readers always fetch its current value instead of a copy fixed when they were
     * compiled. An edit to this initializer therefore takes effect without recompiling the classes
     * that read it.
     */
    public static String ADMOB_NATIVE = "YOUR_ADMOB_NATIVE_ID";

    /**
     * First of six FB_ settings. Each name carries a kind and sometimes a numeric suffix, but
     * nothing in this class ties a suffix or kind to any size or behaviour. To this class the
     * values are just strings, and renaming a field only affects code that refers to it by name.
     */
    public static String FB_BANNER_50 = "YOUR_FB_BANNER_50_ID";
    /**
     * Separate from FB_BANNER_50 even though the names differ only in the suffix. Assigning one
     * never changes the other, so a caller that wants both updated must set each one.
     */
    public static String FB_BANNER_90 = "YOUR_FB_BANNER_90_ID";
    /**
     * Mutable static String like the rest. Reassigning it replaces the reference for every reader
     * at once, and this class keeps no earlier value to fall back on.
     */
    public static String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_ID";
    /**
     * Holds its text verbatim. Nothing here trims, checks for empty or checks for null, so an
     * assignment of null or "" is stored as given and passed on unchanged to whatever reads it.
     */
    public static String FB_RECTANGLE = "YOUR_FB_RECTANGLE_ID";
    /**
     * Separate field with its own value. The FB_ fields do not reference one another, so changing
     * this one leaves the other five as they were.
     */
    public static String FB_REWARD = "YOUR_FB_REWARD_ID";
    /**
     * Last of the FB_ settings. Like the others it is public, so any class may read or overwrite
     * it directly, and no accessor sits in between to intercept the change.
     */
    public static String FB_NATIVE = "YOUR_FB_NATIVE_ID";

    /**
     * Email-style setting kept as one String. This class does not check its format, so a malformed
     * value is stored and returned exactly as written.
     */
    public static String SOCIAL_EMAIL = "contact@gkapp.example";
    /**
     * Value begins with a dot and has no scheme or host in front of it. This class adds nothing to
     * it, so any reader gets exactly these characters and must build any fuller form itself.
     */
    public static String SOCIAL_WEBSITE = ".xyz";
    /**
     * This field and the three social fields after it start out with identical literal text. Java
     * interns equal string literals, so until one of them is reassigned all four refer to the same
     * String object, and even == between them is true. After a reassignment that no longer holds,
     * so comparisons between these fields should use equals.
     */
    public static String SOCIAL_FACEBOOK = "replacethis";
    /**
     * Independent of SOCIAL_FACEBOOK despite the identical starting text. Assigning a new value
     * here rebinds only this field; the shared interned literal itself is immutable and stays
     * unchanged.
     */
    public static String SOCIAL_TWITTER = "replacethis";
    /**
     * Same starting text as the neighbouring social fields. A reader cannot tell them apart by
     * value alone, only by which field it reads.
     */
    public static String SOCIAL_INSTAGRAM = "replacethis";
    /**
     * Last social setting. Like every field in this class it is static, so its value lasts as long
     * as the class stays loaded, and a change made by one screen is seen by all others.
     */
    public static String SOCIAL_YOUTUBE = "replacethis";

    public static String[][][] LIST_PRIMARY =
            {
                    {
                            {"Current Affairs (Hindi)", "Current Affairs (English)", "Jharkhand Current Affairs (Hindi)", "Jharkhand Current Affairs (English)"},
                            {"GK in Hindi", "GK in English", "GK Tricks in Hindi", "GK Tricks in English"},
                            {"Jharkhand GK in HINDI", "Jharkhand GK in ENGLISH"},
                    },
                    {
                            {"Monthly Current Affairs", "Yearly Current Affairs"},
                            {"Jharkhand JPSC Exam Pattern & Syllabus", "Jharkhand JPSC Previous Years Paper", "Static GK Notes", "Physics (भौतिकी विज्ञान)", "Chemistry (रसायन विज्ञान)", "Biology (जीव विज्ञान)", "Art and Culture (कला और संस्कृति)",
                                    "Ancient History (प्राचीन इतिहास)", "Medieval History (मध्यकालीन इतिहास)", "Modern History (आधुनिक इतिहास)", "Geography (भूगोल)", "Polity & Civics (राजनीति और नागरिक शास्त्र)", "Economics (अर्थशास्त्र)", "Miscellaneous (विविध)"},
                            {"Jharkhand CGL Exam Pattern & Syllabus", "Jharkhand CGL Previous Years Paper", "Maths Notes", "Reasoning Notes", "Static GK Notes", "Physics (भौतिकी विज्ञान)", "Chemistry (रसायन विज्ञान)", "Biology (जीव विज्ञान)", "Art and Culture (कला और संस्कृति)",
                                    "Ancient History (प्राचीन इतिहास)", "Medieval History (मध्यकालीन इतिहास)", "Modern History (आधुनिक इतिहास)", "Geography (भूगोल)", "Polity & Civics (राजनीति और नागरिक शास्त्र)", "Economics (अर्थशास्त्र)", "Miscellaneous (विविध)"},
                            {"Jharkhand Police / SI Exam Pattern & Syllabus", "Jharkhand Police / SI Previous Years Paper", "Maths Notes", "Static GK Notes", "Physics (भौतिकी विज्ञान)", "Chemistry (रसायन विज्ञान)", "Biology (जीव विज्ञान)", "Art and Culture (कला और संस्कृति)",
                                    "Ancient History (प्राचीन इतिहास)", "Medieval History (मध्यकालीन इतिहास)", "Modern History (आधुनिक इतिहास)", "Geography (भूगोल)", "Polity & Civics (राजनीति और नागरिक शास्त्र)", "Economics (अर्थशास्त्र)", "Miscellaneous (विविध)"},
                    },
                    {
                            {"Jharkhand Different Exams PYQs", "Jharkhand GK", "Jharkhand JPSC", "Jharkhand CGL", "Jharkhand Police", "Jharkhand SI"},
                            {"Daily Current Affairs MCQ", "Monthly Current Affairs MCQ", "Topic Wise Current Affairs MCQ"},
                            {"प्राचीन इतिहास (Ancient History)", "मध्यकालीन इतिहास (Medieval History)", "आधुनिक इतिहास (Modern History)", "विश्व इतिहास (World History)", "भारत का भूगोल (Geography of India)", "विश्व का भूगोल (World geography)", "सामान्य भूगोल (General geography)", "भौतिक विज्ञान  (Physics)", "रसायन विज्ञान  (Chemistry)", "जीव विज्ञान (Biology) PART - I", "जीव विज्ञान (Biology) PART - II", "संविधान (Constitution)", "अर्थव्यवस्था (Economy)", "कला/संस्कृति (Art/Culture)", "खेल (Sports)", "कंप्यूटर (Computer)", "विविध (Miscellaneous)"},
                    },
            };

    /**
     * Leaf titles, one list for each primary title. The shape matches LIST_CATEGORY_ID list by
     * list and entry by entry, so LIST_SECONDARY[i][j][k][m] is the text shown for
     * LIST_CATEGORY_ID[i][j][k][m]. Worked trace: [2][2][7] is list 7 of group 2 in section 2. It
     * holds 8 titles, and its first title pairs with "physics_science_lmcq1" at the same path. A
     * trailing comma after the last element, as in several lists here, is legal Java and adds no
     * element, and blank lines inside a list add nothing either, so neither shifts any count. The
     * longest list, [2][2][11], has 46 titles.
     */
    public static String[][][][] LIST_SECONDARY =
            {
                    {
                            {
                                    {"Latest Important Current Affairs", "Daily Current Affairs", "Monthly Current Affairs", "कौन, क्या, कहाँ ?", "नवीनतम नियुक्तियां", "भारत के उच्च न्यायालय", "राज्यों की राजधानी, राज्यपाल एवं मुख्यमंत्री", "नवीनतम केन्द्रीय मंत्रीपरिषद्", "नवनिर्वाचित मंत्रियों के संसदीय क्षेत्र", "विश्व के देश: कौन, क्या, कहाँ ?", "ब्राड एंबेसडर", "संयुक्त सैन्य अभ्यास", "नवगठित जाँच समितियाँ एवं आयोग", "अंतर्राष्ट्रीय संगठन", "प्रमुख अंतर्राष्ट्रीय सम्मेलन", "भारत की जनगणना", "राज्यसभा एवं लोकसभा चुनाव", "केन्द्रीय बजट", "भारतीय बैंक", "केन्द्र/राज्य सरकार की प्रमुख योजनाएँ", "विभिन्न सूचकांक/रिपोर्ट", "विज्ञान एवं प्रौद्योगिकी", "पुरस्कार/सम्मान/पदक", "खेल परिदृश्य", "नवीनत्तम पुस्तकें एवं लेखक", "महत्वपूर्ण दिवस", "सम्मेलन एवं समारोह", "नवीनत्तम शब्द संक्षेप", "राष्ट्रीय परिदृश्य", "अंतर्राष्ट्रीय परिदृश्य", "आर्थिक परिदृश्य", "आयोग/समिति", "ऑपरेशन/अभियान", "संधि/समझौता/चर्चित व्यक्ति", "विविध करंट अफेयर्स"},
                                    {"Latest Important Current Affairs", "Daily Current Affairs", "Monthly Current Affairs", "Who, What, Where?", "Latest Appointments", "High Court of India", "State Capital, Governor and Chief Minister", "Latest Union Council of Ministers", "Parliamentary Constituencies of newly elected Ministers", "Countries of the World: Who, What, Where?", "Brad Ambassador", "Joint Military Exercise", "Newly formed Inquiry Committees and Commissions", "International Organization", "Major International Conferences", "Census of India", "Rajya Sabha & Sabha Elections", "Union Budget", "Indian Bank", "Major Schemes of Central / State Government", "Various indices/ Reports", "Science & Technology", "Awards/ Honors / Medals", "Sports", "Newest Books and Authors", "Important Days", "Conferences and Festivals", "Latest word Abbreviation", "National Scenario", "International Scenario", "Economic Scenario", "Associations & Organizations", "Operations & Campaign", "Treaty/Agreements/Celebrity", "Miscellaneous Current Affairs"},
                                    {"Jharkhand : Latest Important Current Affairs", "Jharkhand : Monthly Current Affairs", "झारखंड : कौन, क्या, कहाँ ?", "झारखंड की मुख्यमंत्री एवं राज्यपाल", "झारखंड के नवीनतम मंत्रीपरिषद्", "झारखंड राज्य के सांसद", "झारखंड की समितियाँ एवं आयोग", "झारखंड की जनगणना", "झारखंड के राज्यसभा चुनाव", "झारखंड बजट", "झारखंड सरकार की प्रमुख योजनाएँ", "झारखंड : पुरस्कार/सम्मान", "झारखंड : खेल परिदृश्य", "झारखंड : महत्वपूर्ण दिवस", "झारखंड : सम्मेलन एवं समारोह", "झारखंड : आर्थिक परिदृश्य", "झारखंड : समसामयिकी ", "झारखंड : विविध करंट अफेयर्स"},
                                    {"Jharkhand: Latest Important Current Affairs", "Jharkhand: Monthly Current Affairs", "Jharkhand: Who, What, Where?", "Chief Minister and Governor of Jharkhand", "Latest Council of Ministers of Jharkhand", "MP of the state of Jharkhand", "Committees and Commissions of Jharkhand", "Census of Jharkhand", "Rajya Sabha Elections of Jharkhand", "Jharkhand Budget", "Major Schemes of Government of Jharkhand", "Jharkhand: Awards / Honors", "Jharkhand: Sports Scenario", "Jharkhand: Important Day", "Jharkhand: Conferences and Festivals", "Jharkhand: Economic Scenario", "Jharkhand: Current Affairs", "Jharkhand: Miscellaneous Current Affairs"},
                            },
                            {
                                    {"प्राचीन इतिहास", "मध्यकालीन इतिहास", "आधुनिक इतिहास", "विश्व इतिहास", "भारत का भूगोल", "विश्व का भूगोल", "राजनीति और नागरिक शास्त्र", "अर्थशास्त्र", "भौतिकी विज्ञान", "रसायन विज्ञान", "जीव विज्ञान", "विज्ञान एवं प्रौद्योगिकी", "पर्यावरण", "कंप्यूटर", "कला और संस्कृति", "खेल-कूद", "विविध"},
                                    {"Ancient History", "Medieval History", "Modern History", "World History", "Indian Geography", "World Geography", "Polity & Civics", "Economics", "Physics", "Chemistry", "Biology", "Science & Technology", "Environment", "Computer", "Art and Culture", "Sports", "Miscellaneous"},
                                    {"History GK Tricks", "Geography GK Tricks", "Indian Polity GK Tricks", "Economics GK Tricks", "Sports GK Tricks", "Science GK Tricks", "International Organization GK Tricks", "Prize and Awards GK Tricks", "Other GK Tricks"},
                                    {"History GK Tricks", "Geography GK Tricks", "Indian Polity GK Tricks", "Economics GK Tricks", "Sports GK Tricks", "Science GK Tricks", "International Organization GK Tricks", "Prize and Awards GK Tricks", "Other GK Tricks"},
                            },
                            {
                                    {"Jharkhand GK One-Liner Questions", "झारखंड एक नजर में", "झारखंड का प्राचीन इतिहास", "झारखंड का मध्यकालीन इतिहास", " झारखंड का आधुनिक इतिहास", "झारखंड का भूगोल एवं पर्यावरण ", "झारखंड की अर्थव्यवस्था", " झारखंड की राजव्यवस्था", "झारखंड में विभिन्न शासन व्यवस्थाएं ", "झारखंड के भूमि संबंधी कानून", " झारखंड के जिले", " झारखंड की प्रमुख नीतियां", " झारखंड की कला एवं संस्कृति", "झारखंड की शिक्षा व्यवस्था", " झारखंड की विकास योजनाएं तथा उपलब्धियां ", "झारखंड के प्रमुख व्यक्तित्व एवं स्थल ", "झारखंड में खेल ", "झारखंड में उग्रवाद", "झारखंड की जनगणना", "झारखंड की जनजातियां", "झारखंड में आंदोलन एवं जनजातीय विद्रोह", " झारखंड  समसामयिकी", " झारखंड विविध"},
                                    {"Jharkhand GK One-Liner Questions", "Jharkhand at a Glance", "Ancient History of Jharkhand", "Medieval History of Jharkhand", "Modern History of Jharkhand", "Geography and Environment of Jharkhand", "Economy of Jharkhand", "Jharkhand Polity", "Different Governance Systems in Jharkhand", "Land Laws of Jharkhand", "Districts of Jharkhand", "Major policies of Jharkhand", "Art and Culture of Jharkhand", "Education system of Jharkhand", "Development Plans and Achievements of Jharkhand", "Prominent personalities and places of Jharkhand", "Sports in Jharkhand", "Insurgency in Jharkhand", "Census of Jharkhand", "Tribes of Jharkhand", "Movement and Tribal Rebellion in Jharkhand", "Jharkhand Current Affairs", "Jharkhand Miscellaneous",},
                            },
                    },

                    {
                            {
                                    {"Monthly Current Affairs - 1", "Monthly Current Affairs - 2"},
                                    {"Yearly Current Affairs - 1", "Yearly Current Affairs - 2"},
                            },
                            {
                                    {"Jharkhand JPSC Exam Pattern", "Jharkhand JPSC Exam Syllabus"},
                                    {"Jharkhand JPSC Pre Paper-I Previous Years Paper", "Jharkhand JPSC Pre Paper-II Previous Years Paper", "Jharkhand JPSC Mains Previous Years Paper"},
                                    {"Static GK Notes - 1", "Static GK Notes - 2", "Static GK Notes - 3"},
                                    {"Physics (भौतिकी विज्ञान) Notes - 1", "Physics (भौतिकी विज्ञान) Notes - 2", "Physics (भौतिकी विज्ञान) Notes - 3"},
                                    {"Chemistry (रसायन विज्ञान) Notes - 1", "Chemistry (रसायन विज्ञान) Notes - 2", "Chemistry (रसायन विज्ञान) Notes - 3"},
                                    {"Biology (जीव विज्ञान) Notes - 1", "Biology (जीव विज्ञान) Notes - 2", "Biology (जीव विज्ञान) Notes - 3"},
                                    {"Art and Culture (कला और संस्कृति) Notes - 1", "Art and Culture (कला और संस्कृति) Notes - 2", "Art and Culture (कला और संस्कृति) Notes - 3"},
                                    {"Ancient History (प्राचीन इतिहास) Notes - 1", "Ancient History (प्राचीन इतिहास) Notes - 2", "Ancient History (प्राचीन इतिहास) Notes - 3"},
                                    {"Medieval History (मध्यकालीन इतिहास) Notes - 1", "Medieval History (मध्यकालीन इतिहास) Notes - 2", "Medieval History (मध्यकालीन इतिहास) Notes - 3"},
                                    {"Modern History (आधुनिक इतिहास) Notes - 1", "Modern History (आधुनिक इतिहास) Notes - 2", "Modern History (आधुनिक इतिहास) Notes - 3"},
                                    {"Geography (भूगोल) Notes - 1", "Geography (भूगोल) Notes - 2", "Geography (भूगोल) Notes - 3"},
                                    {"Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 1", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 2", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 3"},
                                    {"Economics (अर्थशास्त्र) Notes - 1", "Economics (अर्थशास्त्र) Notes - 2", "Economics (अर्थशास्त्र) Notes - 3"},
                                    {"Miscellaneous (विविध)"},
                            },
                            {
                                    {"Jharkhand CGL Exam Pattern", "Jharkhand CGL Exam Syllabus"},
                                    {"Jharkhand CGL Previous Years Paper"},
                                    {"Maths Notes - 1", "Maths Notes - 2", "Maths Notes - 3"},
                                    {"Reasoning Notes - 1", "Reasoning Notes - 2", "Reasoning Notes - 3"},
                                    {"Static GK Notes - 1", "Static GK Notes - 2", "Static GK Notes - 3"},
                                    {"Physics (भौतिकी विज्ञान) Notes - 1", "Physics (भौतिकी विज्ञान) Notes - 2", "Physics (भौतिकी विज्ञान) Notes - 3"},
                                    {"Chemistry (रसायन विज्ञान) Notes - 1", "Chemistry (रसायन विज्ञान) Notes - 2", "Chemistry (रसायन विज्ञान) Notes - 3"},
                                    {"Biology (जीव विज्ञान) Notes - 1", "Biology (जीव विज्ञान) Notes - 2", "Biology (जीव विज्ञान) Notes - 3"},
                                    {"Art and Culture (कला और संस्कृति) Notes - 1", "Art and Culture (कला और संस्कृति) Notes - 2", "Art and Culture (कला और संस्कृति) Notes - 3"},
                                    {"Ancient History (प्राचीन इतिहास) Notes - 1", "Ancient History (प्राचीन इतिहास) Notes - 2", "Ancient History (प्राचीन इतिहास) Notes - 3"},
                                    {"Medieval History (मध्यकालीन इतिहास) Notes - 1", "Medieval History (मध्यकालीन इतिहास) Notes - 2", "Medieval History (मध्यकालीन इतिहास) Notes - 3"},
                                    {"Modern History (आधुनिक इतिहास) Notes - 1", "Modern History (आधुनिक इतिहास) Notes - 2", "Modern History (आधुनिक इतिहास) Notes - 3"},
                                    {"Geography (भूगोल) Notes - 1", "Geography (भूगोल) Notes - 2", "Geography (भूगोल) Notes - 3"},
                                    {"Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 1", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 2", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 3"},
                                    {"Economics (अर्थशास्त्र) Notes - 1", "Economics (अर्थशास्त्र) Notes - 2", "Economics (अर्थशास्त्र) Notes - 3"},
                                    {"Miscellaneous (विविध)"},
                            },
                            {
                                    {"Jharkhand Police Exam Pattern", "Jharkhand Police Exam Syllabus", "Jharkhand SI Exam Pattern", "Jharkhand SI Exam Syllabus"},
                                    {"Jharkhand Police Previous Years Paper", "Jharkhand SI Previous Years Paper"},
                                    {"Maths Notes - 1", "Maths Notes - 2", "Maths Notes - 3"},
                                    {"Static GK Notes - 1", "Static GK Notes - 2", "Static GK Notes - 3"},
                                    {"Physics (भौतिकी विज्ञान) Notes - 1", "Physics (भौतिकी विज्ञान) Notes - 2", "Physics (भौतिकी विज्ञान) Notes - 3"},
                                    {"Chemistry (रसायन विज्ञान) Notes - 1", "Chemistry (रसायन विज्ञान) Notes - 2", "Chemistry (रसायन विज्ञान) Notes - 3"},
                                    {"Biology (जीव विज्ञान) Notes - 1", "Biology (जीव विज्ञान) Notes - 2", "Biology (जीव विज्ञान) Notes - 3"},
                                    {"Art and Culture (कला और संस्कृति) Notes - 1", "Art and Culture (कला और संस्कृति) Notes - 2", "Art and Culture (कला और संस्कृति) Notes - 3"},
                                    {"Ancient History (प्राचीन इतिहास) Notes - 1", "Ancient History (प्राचीन इतिहास) Notes - 2", "Ancient History (प्राचीन इतिहास) Notes - 3"},
                                    {"Medieval History (मध्यकालीन इतिहास) Notes - 1", "Medieval History (मध्यकालीन इतिहास) Notes - 2", "Medieval History (मध्यकालीन इतिहास) Notes - 3"},
                                    {"Modern History (आधुनिक इतिहास) Notes - 1", "Modern History (आधुनिक इतिहास) Notes - 2", "Modern History (आधुनिक इतिहास) Notes - 3"},
                                    {"Geography (भूगोल) Notes - 1", "Geography (भूगोल) Notes - 2", "Geography (भूगोल) Notes - 3"},
                                    {"Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 1", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 2", "Polity & Civics (राजनीति और नागरिक शास्त्र) Notes - 3"},
                                    {"Economics (अर्थशास्त्र) Notes - 1", "Economics (अर्थशास्त्र) Notes - 2", "Economics (अर्थशास्त्र) Notes - 3"},
                                    {"Miscellaneous (विविध)"},
                            },
                    },

                    {
                            {
                                    {"Jharkhand Different Exams Previous Year Questions MCQ"},
                                    {"Jharkhand GK Mixed MCQ ", "Jharkhand at a Glance (झारखंड एक नजर में) MCQ", "Jharkhand History (इतिहास) MCQ", "Jharkhand Geography (भूगोल) MCQ", "Jharkhand Economy (अर्थव्यवस्था) MCQ", "Jharkhand Polity (राजव्यवस्था) MCQ", "Art and Culture of Jharkhand (कला एवं संस्कृति) MCQ", "Land Laws of Jharkhand (भूमि संबंधी कानून) MCQ", "Districts (जिले) of Jharkhand MCQ", "Jharkhand Sports (खेल) MCQ", "Jharkhand Tribes (जनजातियां) MCQ", "Movement and Tribal Rebellion in Jharkhand (आंदोलन एवं जनजातीय विद्रोह) MCQ", "Jharkhand Current Affairs (झारखंड  समसामयिकी) MCQ", "Jharkhand Miscellaneous (झारखंड विविध) MCQ",},
                                    {"Jharkhand JPSC Pre Paper-I Previous Year Questions Mock Test", "Jharkhand JPSC Pre Paper-II Previous Year Questions Mock Test", "Jharkhand JPSC Pre Paper-I Mock Test", "Jharkhand JPSC Pre Paper-II Mock Test",},
                                    {"Jharkhand CGL Previous Year Questions Mock Test", "Jharkhand CGL Mock Test",},
                                    {"Jharkhand Police Previous Year Questions Mock Test", "Jharkhand Police Mock Test",},
                                    {"Jharkhand SI Previous Year Questions Mock Test", "Jharkhand SI Mock Test",},
                            },
                            {
                                    {"Daily Current Affairs MCQ",},
                                    {"Monthly Current Affairs MCQ",},
                                    {"Topic Wise Current Affairs MCQ-1", "Topic Wise Current Affairs MCQ-2", },
                            },
                            {
                                    {"ह\u0921\u093cप्पा/सिन्धु सभ्यता (2500 ई० पू०-1750 ई० पू०) (Harappan/Indus Civilization (2500 BC - 1750 BC))",
                                            "वैदिक संस्कृति (1500 ई० पू०-600 ई० पू०) (Vedic Culture (1500 BC - 600 BC))",
                                            "महाजनपद काल (600 ई० पू०-325 ई० पू०) (Mahajanapada period (600 BC - 325 BC))",
                                            "धार्मिक आंदोलन (6ठी सदी ई० पू०-4 थी सदी ई० पू०) (Religious movement (6th century BC - 4th century BC))",
                                            "मौर्य काल (322 ई० पू०-185 ई० पू०) (Mauryan period (322 BC - 185 BC))",
                                            "मौर्य-उत्तर / गुप्त-पूर्व काल (185 ई० पू०-319 ई°) (Maurya-North / Gupta-East period (185 AD-319 AD))",
                                            "संगम काल (1ली-3री सदी ई°) (Sangam period (1st-3rd century CE))",
                                            "गुप्त काल (319 ई°-540 ई°) (Gupta period (319 E°-540 E°))",
                                            "गुप्त-उत्तर काल/वर्धन वंश (647 ई° तक) (Gupta-North period / Vardhan dynasty (up to 647 AD))",
                                            "विविध (प्राचीन भारत) (Miscellaneous (Ancient India))",},
                                    {"पूर्व मध्यकाल (650 ई०-1206 ई०) I. उत्तर भारत (राजपूत काल) (East Medieval period (650 AD - 1206 AD) I. North India (Rajput period))",
                                            "पूर्व मध्यकाल (650 ई०-1206 ई०) II. दक्षिण भारत (चोल साम्राज्य व अन्य) (Pre-medieval period (650 AD - 1206 AD) II. South India (Chola Empire and others))",
                                            "सल्तनतकाल (1206 ई०-1526 ई०) I. दिल्ली सल्तनत (Sultanate period (1206 AD - 1526 AD) I. Delhi Sultanate)",
                                            "सल्तनत काल (1206 ई०-1526 ई०) II. विजयनगर व अन्य प्रांतीय राज्य (Sultanate period (1206 AD - 1526 AD) II. Vijayanagar and other provincial states)",
                                            "15वीं-16वीं सदी के धार्मिक आंदोलन भक्ति आंदोलन (15th-16th century religious movement Bhakti movement)",
                                            "15वीं-16वीं सदी के धार्मिक आंदोलन II. सूफी आंदोलन (Religious Movements of the 15th – 16th centuries II. Sufi Movement)",
                                            "मुगल काल (1526 ई०-1857 ई०) (Mughal period (1526 AD-1857 AD))",
                                            "मराठा राज्य (1674 ई०-1720 ई०) व मराठा राज्य-संघ (1720 ई०-1818 ई०) (Maratha State (1674 AD - 1720 AD) and Maratha State-Union (1720 AD - 1818 AD))",
                                            "यूरोपीयों का आगमन (Arrival of Europeans)",
                                            "विविध (मध्यकालीन भारत) (Miscellaneous (Medieval India))",},
                                    {"ब्रिटिश सत्ता का विस्तार (बंगाल, मैसूर, पंजाब आदि के संदर्भ में) (Expansion of British power (with reference to Bengal, Mysore, Punjab etc.))",
                                            "ब्रिटिश शासन का भारतीय अर्थव्यवस्था पर प्रभाव (Effect of British rule on Indian economy)",
                                            "19वीं-20वीं सदी के सामाजिक-धार्मिक आंदोलन (19th-20th Century Socio-Religious Movements)",
                                            "जातिगत, जनजातीय, किसान व मजदूर आंदोलन (Caste, tribal, peasant and labor movement)",
                                            "स्वतंत्रता आंदोलन l. 1857 का विद्रोह (Freedom Movement l. Revolt of 1857)",
                                            "नरमपंथी/उदारवादी चरण (1885 ई०-1905 ई०) (Moderate / Moderate phase (1885 AD - 1905 AD))",
                                            "गरमपंथी / उग्रवादी चरण (1905 ई०-1917 ई०) (The extremist / militant phase (1905 AD - 1917 AD))",
                                            "गांधी युग (1917 ई०-1947 ई०) (Gandhi era (1917 AD - 1947 AD))",
                                            "विविध (आधुनिक भारत) (Miscellaneous (modern India))",},
                                    {"एशिया का इतिहास (History of asia)",
                                            "यूरोप का इतिहास (History of europe)",
                                            "अमेरिका का इतिहास (history of America)",
                                            "अफ्रीका और ऑस्ट्रेलिया का इतिहास (History of africa and australia)",
                                            "प्रथम और द्वितीय विश्वयुद्ध (First and second world war)",
                                            "विविध (Miscellaneous)",},
                                    {"भारत की स्थिति एवं विस्तार (India's position and extent)",
                                            "भारत के पर्वत (Mountains of India)",
                                            "भारत के पर्वतीय दर्रे (Mountain Pass of India)",
                                            "भारत की नदियाँ (Rivers of India)",
                                            "भारत के प्रमुख नदी बाँध (Major river dam of India)",
                                            "भारत की झीलें (Lakes of India)",
                                            "भारत के जलप्रपात (Waterfall of India)",
                                            "भारत की बहुद्देश्यीय परियोजनाएं (Multipurpose Projects of India)",
                                            "भारत की जलवायु (Climate of India)",
                                            "भारत के वन (Forests of India)",
                                            "भारत की प्राकृतिक वनस्पति (Natural Vegetation of India)",
                                            "भारत की मिट्टियाँ (Soils of India)",
                                            "भारत की कृषि (Agriculture of India)",
                                            "भारत के ऊर्जा संसाधन (Energy Resources of India)",
                                            "भारत के खनिज संसाधन (Mineral Resources of India)",
                                            "भारत के उद्योग (Industries of India)",
                                            "भारत की परिवहन व्यवस्था (Transport System of India)",
                                            "भारत की जनजातियाँ (Tribes of India)",
                                            "राष्ट्रीय उद्यान, पक्षी विहार व अन्य जीव अभ्यारण्य (National Park, Bird Sanctuary and other Zoological Sanctuaries)",
                                            "सिंचाई के साधन (Means of irrigation)",
                                            "जनसंख्या एवं नगरीकरण (Population and Urbanization)",
                                            "नदियों के किनारे अवस्थित नगर (Cities situated on the banks of rivers)",

                                    },
                                    {"विश्व की झीलें (World's lakes)",
                                            "विश्व के जलप्रपात (Waterfall of the world)",
                                            "विश्व की नहरें (world's canals)",
                                            "विश्व के महाद्वीप (Continent of the world)",
                                            "विश्व के द्वीप (Islands of the world)",
                                            "विश्व के मरुस्थल (Deserts of the world)",
                                            "विश्व के महासागर एवं सागर (Oceans and Seas of the World)",
                                            "विश्व की प्रमुख जलसंधियाँ (Major Straits of the World)",
                                            "विश्व की नदियाँ (Rivers of the world)",
                                            "विश्व के नदी बांध (River Dam of the World)",
                                            "विश्व के स्थलरुध्द देश (world's most stable countries)",
                                            "विश्व के बन्दरगाह (Ports of the world)",
                                            "विश्व की प्राकृतिक वनस्पति (Natural flora of the world)",
                                            "विश्व की घासभूमियाँ (Grasslands of the world)",
                                            "विश्व के प्राकृतिक प्रदेश (Natural regions of the world)",
                                            "विश्व की कृषि (World's Agriculture)",
                                            "विश्व मत्स्यन (World Fishing)",
                                            "विश्व के खनिज संसाधन (World's Mineral Resources)",
                                            "विश्व के ऊर्जा संसाधन (World's Energy Resources)",
                                            "विश्व के प्रमुख उद्योग (Major Industries of the World)",
                                            "विश्व की परिवहन व्यवस्था (World's transport system)",
                                            "विश्व की जनसंख्या (World Population)",
                                            "विश्व की जनजातियाँ (World Tribes)",
                                            "विश्व के देशों के भौगोलिक उपनाम (Geographical Surnames of Countries of the World)",
                                            "नदियों के किनारे अवस्थित नगर (Towns located on the banks of rivers)",
                                            "कृषि के प्रकार (Types of Agriculture)",
                                            "प्रमुख देशों एवं नगरों के प्राचीन नाम (Ancient names of major countries and cities)",
                                            "नगरों के उपनाम (Surnames of cities)",

                                    },
                                    {"भूगोल : अर्थ एवं विषय क्षेत्र (Geography: Meaning and subject area)",
                                            "सौरमंडल (Solar System)",
                                            "पृथ्वी की आंतरिक संरचना (Earth's internal structure)",
                                            "महाद्वीप एवं महासागरीय नितल की उत्पत्ति (Origin of continent and oceanic ocean)",
                                            "अक्षांश व देशांतर (Latitude and Longitude)",
                                            "अंतर्राष्ट्रीय तिथि रेखा व समय (International date line and time)",
                                            "चट्टान (the rock)",
                                            "भूकंप (Earthquake)",
                                            "ज्वालामुखी (Volcano)",
                                            "महासागरीय जलधाराएँ (Ocean streams)",
                                            "महासागरीय लवणता (Ocean salinity)",
                                            "प्रवाल भित्ति (Coral reefs)",
                                            "महासागरीय नितल (Ocean Night)",
                                            "ज्वार-भाटा (tide)",
                                            "डेल्टा (Delta)",
                                            "मानचित्रों पर अंकित रेखाएं (Drawing Lines on Maps)",
                                            "पर्वत, पठार एवं मैदान (Mountains, plateaus and plains)",
                                            "वायुमंडल की संरचना (Structure of the atmosphere)",
                                            "पवन (Wind)",
                                            "चक्रवात एवं प्रतिचक्रवात (Cyclones and cyclones)",
                                            "मेघ एवं वर्षण (Cloud and precipitation)",
                                            "भौगोलिक स्थलाकृतियाँ (Geographical Topographies)",
                                            "भौगोलिक यंत्र (Geographic Devices)",
                                            "भौगोलिक ग्रन्थ एवं उनके लेखक (Geographical texts and their authors)",

                                    },
                                    {"यांत्रिकी (Mechanics)",
                                            "ऊष्मा एवं ताप (Heat and Heat)",
                                            "ध्वनि (Sound)",
                                            "प्रकाश (light)",
                                            "विद्युत (Electricity)",
                                            "चुम्बकत्व (Magnetism)",
                                            "आधुनिक भौतिकी (Modern Physics)",
                                            "विविध (Miscellaneous)",
                                    },
                                    {"पदार्थ की अवस्था (state of matter)",
                                            "परमाणु संरचना (Atomic Structure)",
                                            "रेडियो सक्रियता (Radio activation)",
                                            "समस्थानिक, समभारिक व समन्यूट्रॉनिक (Isotopic, isobaric and synutronic)",
                                            "रासायनिक बंधन (Chemical Bonding)",
                                            "ऑक्सीकरण और अवकरण (Oxidation and degradation)",
                                            "अम्ल भस्म और लवण (Acid Consumption and Salts)",
                                            "गैसों के सामान्य गुण (General Properties of Gases)",
                                            "उत्प्रेरण (Induction)",
                                            "ईंधन (Fuel)",
                                            "तत्वों का आवर्ती वर्गीकरण (Recurring Classification of Elements)",
                                            "धातुएं और उनके यौगिक (Metals and their compounds)",
                                            "अधातुएँ और उनके यौगिक (Non-metals and their compounds)",
                                            "कार्बनिक रसायन (Organic Chemicals)",

                                    },
                                    {"वनस्पति विज्ञान और उसकी शाखाएँ (Botany and its branches)",
                                            "पादप जगत का वर्गीकरण (Classification Of Plant Kingdom)",
                                            "पादप आकारिकी (Plant morphology)",
                                            "आवृत बीजों की वर्गिकी (Taxonomy of enveloped seeds)",
                                            "पादप कार्यिकी (Plant Technolog)",
                                            "पादप रोग (Plant disease)",
                                            "पादप ऊतक (Plant tissue)",
                                            "पादप आनुवंशिकी (Plant Genetics)",
                                            "कोशिका विज्ञान (Cytology)",
                                            "पारिस्थितिकी (Ecology)",
                                    },
                                    {"प्रदुषण (pollution)",
                                            "जंतु विज्ञान की शाखाएं (Zoology branches)",
                                            "प्रमुख जीव वैज्ञानिक (Chief Biologist)",
                                            "जंतु उत्तक (Animal tissue)",
                                            "आनुवंशिकी (Genetics)",
                                            "उद्विकास (Evolution)",
                                            "जंतु वर्ग का वर्गीकरण (Classification of animals)",
                                            "मानव शरीर -क्रिया विज्ञान (Human Physiology)",
                                            "स्वास्थ्य एवं पोषण (Health and Nutrition)"},
                                    {"भारत का संवैधानिक इतिहास (Constitutional History of India)",
                                            "संविधान सभा (Constituent Assembly)",
                                            "संविधान की प्रस्तावना (Preamble to the Constitution)",
                                            "संविधान की विशेषताएं (Features of the Constitution)",
                                            "संविधान के स्त्रोत (Sources of Constitution)",
                                            "संविधान के भाग (Part of the Constitution)",
                                            "संविधान की अनुसूचियां (Constitution Schedules)",
                                            "संविधान के अनुच्छेद (Article of the Constitution)",
                                            "संघ और उसके राज्य क्षेत्र (Union and its territories)",
                                            "नागरिकता (Citizenship)",
                                            "मूल अधिकार (Fundamental Rights)",
                                            "राज्य के नीति निर्देशक तत्व (Directive Principles of State Policy)",
                                            "मूल कर्तव्य (Fundamental Duties)",
                                            "भारतीय संसद (Indian Parliament)",
                                            "राष्ट्रपति (President)",
                                            "उपराष्ट्रपति (Vice President)",
                                            "राज्य सभा (Rajya Sabha)",
                                            "लोकसभा (Lok Sabha)",
                                            "प्रधानमंत्री (Prime Minister)",
                                            "संघीय मंत्रिपरिषद (Federal Council of Ministers)",
                                            "संसदीय समितियां (Parliamentary Committees)",
                                            "सर्वोच्च न्यायालय (Supreme Court)",
                                            "उच्च न्यायालय (High Court)",
                                            "राज्यपाल (Governor)",
                                            "मुख्यमंत्री (Chief Minister)",
                                            "विधान परिषद (Legislative Council)",
                                            "विधानसभा (Assembly)",
                                            "आयोग व परिषदें (Commissions and Councils)",
                                            "निर्वाचन आयोग (Election Commission)",
                                            "केंद्र-राज्य संबंध (Center-State Relations)",
                                            "राजभाषा (Official Language)",
                                            "आपात उपबन्ध (Emergency Provision)",
                                            "संघ राज्य क्षेत्रों का प्रशासन (Administration of Union Territories)",
                                            "जम्मू-कश्मीर के संबंध में विशेष प्रावधान (Special provision with respect to Jammu and Kashmir)",
                                            "राजनीतिक दल (Political Parties)",
                                            "भारतीय राजनीति में दबाव समूह (Pressure Groups in Indian Politics)",
                                            "दल-बदल विरोधी कानून (Anti-defection law)",
                                            "अनुसूचित और जनजाति क्षेत्र / पिछ\u095cे वर्गों के संबंध में विशेष प्रावधान (Special provision with respect to Scheduled and Tribal area / Backward classes)",
                                            "पदाधिकारियों का अनुक्रम (Sequence of Officers)",
                                            "संविधान संशोधन (Constitution Amendment)",
                                            "पंचायती राज व्यवस्था (Panchayati Raj System)",
                                            "प्रमुख पदाधिकारीगण/उप-प्रधानमंत्री (Chief Officers / Deputy Prime Minister)",
                                            "प्रमुख पदाधिकारीगण/लोकसभा अध्यक्ष (Chief Officers / Speaker of Lok Sabha)",
                                            "प्रमुख पदाधिकारीगण/महान्यायवादी (Chief Officers / Attorney General)",
                                            "प्रमुख पदाधिकारीगण/नियंत्रक एवं महालेखा परीक्षक (Chief Officers / Comptroller and Auditor General)",
                                            "प्रमुख पदाधिकारीगण / विपक्ष के नेता,सॉलिसिटर जनरल, एडवोकेट जनरल एवं मुख्य सतर्कता आयुक्त (Chief Officers / Leader of Opposition, Solicitor General, Advocate General and Chief Vigilance Commissioner)"},
                                    {"भारतीय अर्थवयवस्था के महत्वपूर्ण पहलू (Important aspects of Indian economy)",
                                            "भारत की राष्ट्रीय आय (National Income of India)",
                                            "मुद्रा एवं बैंकिंग (Currency and Banking)",
                                            "भारत के खनिज संसाधन (Mineral Resources of India)",
                                            "भारत में ऊर्जा के संसाधन (Energy resources in India)",
                                            "भारत के प्रमुख उद्योग (Major Industries of India)",
                                            "भारत में कृषि (Agriculture in India)",
                                            "परिवहन एवं संचार (Transport and Communication)",
                                            "राजस्व (Revenue)",
                                            "भारत में आर्थिक नियोजन (Economic Planning in India)",
                                            "अंतरराष्ट्रीय व्यापार (International Trade)",
                                            "आर्थिक समितियां (Economic Committees)",
                                            "विविध (Miscellaneous)"},
                                    {"भारतीय संस्कृति के प्रमुख उन्नायक (Head of Indian Culture, Unnayak)",
                                            "शास्त्रीय नृत्य शैलियाँ (Classical Dance Styles)",
                                            "शास्त्रीय नृत्य शैली एवं नर्तक/नर्तकी (Classical dance style and dancer / dancer)",
                                            "लोक कला शैली एवं लोक नृत्य (Folk art style and folk dance)",
                                            "शास्त्रीय संगीत के घराने एवं शैलियाँ (Classical music houses and genres)",
                                            "वाद्ययन्त्र और उनके वादक (Instruments and their players)",
                                            "चित्रकला एवं मूर्तिकला (Painting & Sculpture)",
                                            "विश्व के प्रमुख धर्म (Major religions of the world)",
                                            "भारतीय दर्शन, दार्शनिक मत और उनके प्रवर्तक (Indian philosophy, philosophical views and their promoters)",
                                            "भारत के प्रमुख पर्व-त्योहार एवं मेले (Major festivals and fairs of India)",
                                            "भारत के मंदिर, मस्जिद एवं गुरूद्वारे (Temples, Mosques and Gurdwaras of India)",
                                            "भारत के प्रसिद्ध ऐतासाहिक एवं दार्शनिक स्थल (Famous historical and philosophical sites of India)",
                                            "विश्व के ऐतिहासिक एवं दार्शनिक स्थल (Historical and philosophical sites of the world)",
                                            "भारत के सांस्कृतिक केंद्र (Cultural Center of India)",
                                            "भारत में शिक्षा का विकास (Development of education in India)",
                                            "भारत की भाषाएं (Languages of India)",
                                            "भारत की लिपियाँ (Scripts of India)",
                                            "आकाशवाणी एवं दूरदर्शन (AIR and Doordarshan)",
                                            "संचार के साधन (Means of communication)",
                                    },
                                    {"विभिन्न देशों के राष्ट्रीय खेल (National Games of Different Countries)",
                                            "खेल और उनके जन्मदाता देश (Games and their parent country)",
                                            "खिला\u0921\u093cियों की संख्या एवं खेल विधि (Number of players and game method)",
                                            "खिला\u0921\u093cी और उनके उपनाम (Players and their nicknames)",
                                            "खिला\u0921\u093cी और संबंधित देश (Players and related countries)",
                                            "खिला\u0921\u093cी और संबंधित खेल (Players and related games)",
                                            "खेल और संबंधित खेल परिसर (Sports and related sports complex)",
                                            "विभिन्न खेल मैदानों का माप (Measurement of various playgrounds)",
                                            "खेलों से संबंधित स्थान (Places related to sports)",
                                            "खेलों से संबंधित स्टेडियम (Sports-related stadium)",
                                            "खेलों से संबंधित प्रमुख कप व ट्रॉफियां (Major Cups and Trophies related to Sports)",
                                            "खेल शब्दावलियाँ (Game Glossaries)",
                                            "खिला\u095cियों द्वारा लिखित पुस्तकें (Books written by players)",
                                            "खेलों से संबंधित पुरस्कार (Sports related awards)",
                                            "ओलम्पिक खेल (Olympic Games)",
                                            "राष्ट्रमंडल खेल/एशियाई खेल/अन्य खेल प्रतियोगिताएं (Commonwealth Games / Asian Games / Other Sports Competitions)",
                                            "खेल संस्थाएं (Sports organizations)",
                                            "खेलों में प्रथम (First in sports)",
                                            "खेल विविध (Sports Miscellaneous)",
                                    },
                                    {"कंप्यूटर सामान्य परिचय (Computer General Introduction)",
                                            "कंप्यूटर का विकास (Computer development)",
                                            "इनपुट तथा आउटपुट डिवाइस (Input and output devices)",
                                            "मेमोरी (Memory)",
                                            "पर्सनल कंप्यूटर (Personal computer)",
                                            "डिवाइस टूल्स तथा प्रोग्रामिंग भाषाएं (Device Tools and Programming Languages)",
                                            "डाटा प्रतिनिधित्व तथा संख्या प्रणाली (Data representation and number system)",
                                            "सॉफ्टवेयर (Software)",
                                            "डाटा संचार (Data communication)",
                                            "इंटरनेट (Internet)",
                                            "माइक्रोसॉफ्ट विंडोज (Microsoft windows)",
                                            "माइक्रोसॉफ्ट ऑफिस (Microsoft Office)",
                                            "विविध (Miscellaneous)",
                                    },
                                    {"शब्द - संक्षेप (Words - Abbreviations)",
                                            "अंतर्राष्ट्रीय दिवस (International Day)",
                                            "राष्ट्रीय दिवस (National Day)",
                                            "प्रसिद्ध पुस्तकें (Famous books)",
                                            "प्रमुख पुरुस्कार तथा सम्मान (Major awards and honors)",
                                            "भारत के राष्ट्रीय प्रतीक (National emblem of india)",
                                            "भारत में प्रथम ( महिला ) (First in India (Female))",
                                            "भारत में प्रथम (पुरुष ) (First in India (Male))",
                                            "भारत में प्रथम (अन्य) (First in India (other))",
                                            "भारत में सर्वाधिक ब\u0921\u093cा, लंबा एवं ऊँचा (Largest, tall and tall in India)",
                                            "प्रमुख देशों के राष्ट्रीय चिन्ह (National Emblems of Major Countries)",
                                            "विभिन्न देशों की संसद (Parliament of various countries)",
                                            "अंतरराष्ट्रीय सीमाएं (International borders)",
                                            "प्रमुख देशों के राष्ट्रीय पशु (National Animals of Major Countries)",
                                    },
                            },
                    },
            };

    /**
     * Identifiers addressed by the same four indices as LIST_SECONDARY, so every list here must
     * keep the same length and order as its title list. One identifier can appear at several
     * paths. For example, "rrb_sgk_notes1" sits at [1][1][2][0], [1][2][4][0] and [1][3][3][0], so
     * three titles resolve to one identifier, and that group sits at index 2, 4 or 3 depending on
     * the section. Code that maps an identifier back to a path therefore cannot assume it is
     * unique. Inserting an identifier without inserting its title at the same position shifts
     * every later pair in that list by one.
     */
    public static String[][][][] LIST_CATEGORY_ID =
            {
                    {
                            {
                                    {"hindi_ca_1", "hindi_ca_2", "hindi_ca_3", "hindi_ca_4", "hindi_ca_5", "hindi_ca_6", "hindi_ca_7", "hindi_ca_8", "hindi_ca_9", "hindi_ca_10", "hindi_ca_11", "hindi_ca_12", "hindi_ca_13", "hindi_ca_14", "hindi_ca_15", "hindi_ca_16", "hindi_ca_17", "hindi_ca_18", "hindi_ca_19", "hindi_ca_20", "hindi_ca_21", "hindi_ca_22", "hindi_ca_23",
                                            "hindi_ca_24", "hindi_ca_25", "hindi_ca_26", "hindi_ca_27", "hindi_ca_28", "hindi_ca_29", "hindi_ca_30", "hindi_ca_31", "hindi_ca_32", "hindi_ca_33", "hindi_ca_34", "hindi_ca_35"},
                                    {"english_ca_1", "english_ca_2", "english_ca_3", "english_ca_4", "english_ca_5", "english_ca_6", "english_ca_7", "english_ca_8", "english_ca_9", "english_ca_10", "english_ca_11", "english_ca_12", "english_ca_13", "english_ca_14", "english_ca_15", "english_ca_16", "english_ca_17", "english_ca_18", "english_ca_19", "english_ca_20", "english_ca_21", "english_ca_22", "english_ca_23",
                                            "english_ca_24", "english_ca_25", "english_ca_26", "english_ca_27", "english_ca_28", "english_ca_29", "english_ca_30", "english_ca_31", "english_ca_32", "english_ca_33", "english_ca_34", "english_ca_35"},
                                    {"jhhindi_ca_1", "jhhindi_ca_2", "jhhindi_ca_3", "jhhindi_ca_4", "jhhindi_ca_5", "jhhindi_ca_6", "jhhindi_ca_7", "jhhindi_ca_8", "jhhindi_ca_9", "jhhindi_ca_10", "jhhindi_ca_11", "jhhindi_ca_12", "jhhindi_ca_13", "jhhindi_ca_14", "jhhindi_ca_15", "jhhindi_ca_16", "jhhindi_ca_17", "jhhindi_ca_18",},
                                    {"jhenglish_ca_1", "jhjenglish_ca_2", "jhenglish_ca_3", "jhenglish_ca_4", "jhenglish_ca_5", "jhenglish_ca_6", "jhenglish_ca_7", "jhenglish_ca_8", "jhenglish_ca_9", "jhenglish_ca_10", "jhenglish_ca_11", "jhenglish_ca_12", "jhenglish_ca_13", "jhenglish_ca_14", "jhenglish_ca_15", "jhenglish_ca_16", "jhenglish_ca_17", "jhenglish_ca_18"},
                            },
                            {
                                    {"hindi_gk_1", "hindi_gk_2", "hindi_gk_3", "hindi_gk_4", "hindi_gk_5", "hindi_gk_6", "hindi_gk_7", "hindi_gk_8", "hindi_gk_9", "hindi_gk_10", "hindi_gk_11", "hindi_gk_12", "hindi_gk_13", "hindi_gk_14", "hindi_gk_15", "hindi_gk_16", "hindi_gk_17"},
                                    {"english_gk_1", "english_gk_2", "english_gk_3", "english_gk_4", "english_gk_5", "english_gk_6", "english_gk_7", "english_gk_8", "english_gk_9", "english_gk_10", "english_gk_11", "english_gk_12", "english_gk_13", "english_gk_14", "english_gk_15", "english_gk_16", "english_gk_17"},
                                    {"hindi_gkt_1", "hindi_gkt_2", "hindi_gkt_3", "hindi_gkt_4", "hindi_gkt_5", "hindi_gkt_6", "hindi_gkt_7", "hindi_gkt_8", "hindi_gkt_9"},
                                    {"english_gkt_1", "english_gkt_2", "english_gkt_3", "english_gkt_4", "english_gkt_5", "english_gkt_6", "english_gkt_7", "english_gkt_8", "english_gkt_9"},
                            },
                            {
                                    {"hindi_jhgk_1", "hindi_jhgk_2", "hindi_jhgk_3", "hindi_jhgk_4", "hindi_jhgk_5", "hindi_jhgk_6", "hindi_jhgk_7", "hindi_jhgk_8", "hindi_jhgk_9", "hindi_jhgk_10", "hindi_jhgk_11", "hindi_jhgk_12", "hindi_jhgk_13", "hindi_jhgk_14", "hindi_jhgk_15", "hindi_jhgk_16", "hindi_jhgk_17", "hindi_jhgk_18", "hindi_jhgk_19", "hindi_jhgk_20", "hindi_jhgk_21", "hindi_jhgk_22", "hindi_jhgk_23"},
                                    {"english_jhgk_1", "english_jhgk_2", "english_jhgk_3", "english_jhgk_4", "english_jhgk_5", "english_jhgk_6", "english_jhgk_7", "english_jhgk_8", "english_jhgk_9", "english_jhgk_10", "english_jhgk_11", "english_jhgk_12", "english_jhgk_13", "english_jhgk_14", "english_jhgk_15", "english_jhgk_16", "english_jhgk_17", "english_jhgk_18", "english_jhgk_19", "englishi_jhgk_20", "english_jhgk_21", "english_jhgk_22", "english_jhgk_23"},
                            },
                    },
                    {
                            {
                                    {"monthly_current_affairs1", "monthly_current_affairs2"},
                                    {"yearly_current_affairs1", "yearly_current_affairs2"},
                            },
                            {
                                    {"jpsc_exam_pattern", "jpsc_exam_syllabus"},
                                    {"jpsc_exam_pyq1", "jpsc_exam_pyq2", "jpsc_exam_pyq3"},
                                    {"rrb_sgk_notes1", "rrb_sgk_notes2", "rrb_sgk_notes3"},
                                    {"rrb_physics_notes1", "rrb_physics_notes2", "rrb_physics_notes3"},
                                    {"rrb_chemistry_notes1", "rrb_chemistry_notes2", "rrb_chemistry_notes3"},
                                    {"rrb_biology_notes1", "rrb_biology_notes2", "rrb_biology_notes3"},
                                    {"rrb_art_and_culture_notes1", "rrb_art_and_culture_notes2", "rrb_art_and_culture_notes3"},
                                    {"rrb_ancient_history_notes1", "rrb_ancient_history_notes2", "rrb_ancient_history_notes3"},
                                    {"rrb_medieval_history_notes1", "rrb_medieval_history_notes2", "rrb_medieval_history_notes3"},
                                    {"rrb_modern_history_notes1", "rrb_modern_history_notes2", "rrb_modern_history_notes3"},
                                    {"rrb_geography_notes1", "rrb_geography_notes2", "rrb_geography_notes3"},
                                    {"rrb_polity_notes1", "rrb_polity_notes2", "rrb_polity_notes3"},
                                    {"rrb_economics_notes1", "rrb_economics_notes2", "rrb_economics_notes3"},
                                    {"rrb_miscellaneous_notes"},
                            },
                            {
                                    {"cgl_exam_pattern", "cgl_exam_syllabus"},
                                    {"cgl_exam_pyq"},
                                    {"rrb_maths_notes1", "rrb_maths_notes2", "rrb_maths_notes3"},
                                    {"rrb_reasoning_notes1", "rrb_reasoning_notes2", "rrb_reasoning_notes3"},
                                    {"rrb_sgk_notes1", "rrb_sgk_notes2", "rrb_sgk_notes3"},
                                    {"rrb_physics_notes1", "rrb_physics_notes2", "rrb_physics_notes3"},
                                    {"rrb_chemistry_notes1", "rrb_chemistry_notes2", "rrb_chemistry_notes3"},
                                    {"rrb_biology_notes1", "rrb_biology_notes2", "rrb_biology_notes3"},
                                    {"rrb_art_and_culture_notes1", "rrb_art_and_culture_notes2", "rrb_art_and_culture_notes3"},
                                    {"rrb_ancient_history_notes1", "rrb_ancient_history_notes2", "rrb_ancient_history_notes3"},
                                    {"rrb_medieval_history_notes1", "rrb_medieval_history_notes2", "rrb_medieval_history_notes3"},
                                    {"rrb_modern_history_notes1", "rrb_modern_history_notes2", "rrb_modern_history_notes3"},
                                    {"rrb_geography_notes1", "rrb_geography_notes2", "rrb_geography_notes3"},
                                    {"rrb_polity_notes1", "rrb_polity_notes2", "rrb_polity_notes3"},
                                    {"rrb_economics_notes1", "rrb_economics_notes2", "rrb_economics_notes3"},
                                    {"rrb_miscellaneous_notes"},
                            },
                            {
                                    {"jh_policeexam_pattern", "jh_policeexam_syllabus", "jh_siexam_pattern", "jh_siexam_syllabus"},
                                    {"jh_policeexam_pyq", "jh_siexam_pyq"},
                                    {"rrb_maths_notes1", "rrb_maths_notes2", "rrb_maths_notes3"},
                                    {"rrb_sgk_notes1", "rrb_sgk_notes2", "rrb_sgk_notes3"},
                                    {"rrb_physics_notes1", "rrb_physics_notes2", "rrb_physics_notes3"},
                                    {"rrb_chemistry_notes1", "rrb_chemistry_notes2", "rrb_chemistry_notes3"},
                                    {"rrb_biology_notes1", "rrb_biology_notes2", "rrb_biology_notes3"},
                                    {"rrb_art_and_culture_notes1", "rrb_art_and_culture_notes2", "rrb_art_and_culture_notes3"},
                                    {"rrb_ancient_history_notes1", "rrb_ancient_history_notes2", "rrb_ancient_history_notes3"},
                                    {"rrb_medieval_history_notes1", "rrb_medieval_history_notes2", "rrb_medieval_history_notes3"},
                                    {"rrb_modern_history_notes1", "rrb_modern_history_notes2", "rrb_modern_history_notes3"},
                                    {"rrb_geography_notes1", "rrb_geography_notes2", "rrb_geography_notes3"},
                                    {"rrb_polity_notes1", "rrb_polity_notes2", "rrb_polity_notes3"},
                                    {"rrb_economics_notes1", "rrb_economics_notes2", "rrb_economics_notes3"},
                                    {"rrb_miscellaneous_notes"},
                            },

                    },
                    {
                            {
                                    {"jh_diffexam_test",},
                                    {"jh_gk_test1", "jh_gk_test2", "jh_gk_test3", "jh_gk_test4", "jh_gk_test5", "jh_gk_test6", "jh_gk_test7", "jh_gk_test8", "jh_gk_test9", "jh_gk_test10", "jh_gk_test11", "jh_gk_test12", "jh_gk_test13", "jh_gk_test14",},
                                    {"jh_jpsc_test1", "jh_jpsc_test2", "jh_jpsc_test3", "jh_jpsc_test4",},
                                    {"jh_cgl_test1", "jh_cgl_test2",},
                                    {"jh_police_test1", "jh_police_test2",},
                                    {"jh_si_test1", "jh_si_test2",},
                            },
                            {
                                    {"daily_ca_mcq",},
                                    {"monthly_ca_mcq",},
                                    {"topicwise_ca_mcq1", "topicwise_ca_mcq2",},
                            },
                            {
                                    {"ancient_history_lmcq1", "ancient_history_lmcq2", "ancient_history_lmcq3", "ancient_history_lmcq4", "ancient_history_lmcq5", "ancient_history_lmcq6", "ancient_history_lmcq7", "ancient_history_lmcq8", "ancient_history_lmcq9", "ancient_history_lmcq10",},
                                    {"medieval_history_lmcq1", "medieval_history_lmcq2", "medieval_history_lmcq3", "medieval_history_lmcq4", "medieval_history_lmcq5", "medieval_history_lmcq6", "medieval_history_lmcq7", "medieval_history_lmcq8", "medieval_history_lmcq9", "medieval_history_lmcq10",},
                                    {"modern_history_lmcq1", "modern_history_lmcq2", "modern_history_lmcq3", "modern_history_lmcq4", "modern_history_lmcq5", "modern_history_lmcq6", "modern_history_lmcq7", "modern_history_lmcq8", "modern_history_lmcq9",},
                                    {"world_history_lmcq1", "world_history_lmcq2", "world_history_lmcq3", "world_history_lmcq4", "world_history_lmcq5", "world_history_lmcq6",},
                                    {"india_geography_lmcq1", "india_geography_lmcq2", "india_geography_lmcq3", "india_geography_lmcq4", "india_geography_lmcq5", "india_geography_lmcq6", "india_geography_lmcq7", "india_geography_lmcq8", "india_geography_lmcq9", "india_geography_lmcq10", "india_geography_lmcq11", "india_geography_lmcq12", "india_geography_lmcq13", "india_geography_lmcq14", "india_geography_lmcq15", "india_geography_lmcq16", "india_geography_lmcq17", "india_geography_lmcq18", "india_geography_lmcq19", "india_geography_lmcq20", "india_geography_lmcq21", "india_geography_lmcq22",},
                                    {"world_geography_lmcq1", "world_geography_lmcq2", "world_geography_lmcq3", "world_geography_lmcq4", "world_geography_lmcq5", "world_geography_lmcq6", "world_geography_lmcq7", "world_geography_lmcq8", "world_geography_lmcq9", "world_geography_lmcq10", "world_geography_lmcq11", "world_geography_lmcq12", "world_geography_lmcq13", "world_geography_lmcq14", "world_geography_lmcq15", "world_geography_lmcq16", "world_geography_lmcq17", "world_geography_lmcq18", "world_geography_lmcq19", "world_geography_lmcq20", "world_geography_lmcq21", "world_geography_lmcq22", "world_geography_lmcq23", "world_geography_lmcq24", "world_geography_lmcq25", "world_geography_lmcq26", "world_geography_lmcq27", "world_geography_lmcq28",},
                                    {"general_geography_lmcq1", "general_geography_lmcq2", "general_geography_lmcq3", "general_geography_lmcq4", "general_geography_lmcq5", "general_geography_lmcq6", "general_geography_lmcq7", "general_geography_lmcq8", "general_geography_lmcq9", "general_geography_lmcq10", "general_geography_lmcq11", "general_geography_lmcq12", "general_geography_lmcq13", "general_geography_lmcq14", "general_geography_lmcq15", "general_geography_lmcq16", "general_geography_lmcq17", "general_geography_lmcq18", "general_geography_lmcq19", "general_geography_lmcq20", "general_geography_lmcq21", "general_geography_lmcq22", "general_geography_lmcq23", "general_geography_lmcq24",},
                                    {"physics_science_lmcq1", "physics_science_lmcq2", "physics_science_lmcq3", "physics_science_lmcq4", "physics_science_lmcq5", "physics_science_lmcq6", "physics_science_lmcq7", "physics_science_lmcq8",},
                                    {"chemistry_science_lmcq1", "chemistry_science_lmcq2", "chemistry_science_lmcq3", "chemistry_science_lmcq4", "chemistry_science_lmcq5", "chemistry_science_lmcq6", "chemistry_science_lmcq7", "chemistry_science_lmcq8", "chemistry_science_lmcq9", "chemistry_science_lmcq10", "chemistry_science_lmcq11", "chemistry_science_lmcq12", "chemistry_science_lmcq13", "chemistry_science_lmcq14",},
                                    {"biology1_science_lmcq1", "biology1_science_lmcq2", "biology1_science_lmcq3", "biology1_science_lmcq4", "biology1_science_lmcq5", "biology1_science_lmcq6", "biology1_science_lmcq7", "biology1_science_lmcq8", "biology1_science_lmcq9", "biology1_science_lmcq10",},
                                    {"biology2_science_lmcq1", "biology2_science_lmcq2", "biology2_science_lmcq3", "biology2_science_lmcq4", "biology2_science_lmcq5", "biology2_science_lmcq6", "biology2_science_lmcq7", "biology2_science_lmcq8", "biology2_science_lmcq9",},
                                    {"india_constitution_lmcq1", "india_constitution_lmcq2", "india_constitution_lmcq3", "india_constitution_lmcq4", "india_constitution_lmcq5", "india_constitution_lmcq6", "india_constitution_lmcq7", "india_constitution_lmcq8", "india_constitution_lmcq9", "india_constitution_lmcq10", "india_constitution_lmcq11", "india_constitution_lmcq12", "india_constitution_lmcq13", "india_constitution_lmcq14", "india_constitution_lmcq15", "india_constitution_lmcq16", "india_constitution_lmcq17", "india_constitution_lmcq18", "india_constitution_lmcq19", "india_constitution_lmcq20", "india_constitution_lmcq21", "india_constitution_lmcq22", "india_constitution_lmcq23", "india_constitution_lmcq24", "india_constitution_lmcq25", "india_constitution_lmcq26", "india_constitution_lmcq27", "india_constitution_lmcq28", "india_constitution_lmcq29", "india_constitution_lmcq30", "india_constitution_lmcq31", "india_constitution_lmcq32", "india_constitution_lmcq33", "india_constitution_lmcq34", "india_constitution_lmcq35", "india_constitution_lmcq36", "india_constitution_lmcq37", "india_constitution_lmcq38", "india_constitution_lmcq39", "india_constitution_lmcq40", "india_constitution_lmcq41", "india_constitution_lmcq42", "india_constitution_lmcq43", "india_constitution_lmcq44", "india_constitution_lmcq45", "india_constitution_lmcq46",},
                                    {"india_economy_lmcq1", "india_economy_lmcq2", "india_economy_lmcq3", "india_economy_lmcq4", "india_economy_lmcq5", "india_economy_lmcq6", "india_economy_lmcq7", "india_economy_lmcq8", "india_economy_lmcq9", "india_economy_lmcq10", "india_economy_lmcq11", "india_economy_lmcq12", "india_economy_lmcq13",},
                                    {"art_culture_lmcq1", "art_culture_lmcq2", "art_culture_lmcq3", "art_culture_lmcq4", "art_culture_lmcq5", "art_culture_lmcq6", "art_culture_lmcq7", "art_culture_lmcq8", "art_culture_lmcq9", "art_culture_lmcq10", "art_culture_lmcq11", "art_culture_lmcq12", "art_culture_lmcq13", "art_culture_lmcq14", "art_culture_lmcq15", "art_culture_lmcq16", "art_culture_lmcq17", "art_culture_lmcq18", "art_culture_lmcq19",},
                                    {"sports_lmcq1", "sports_lmcq2", "sports_lmcq3", "sports_lmcq4", "sports_lmcq5", "sports_lmcq6", "sports_lmcq7", "sports_lmcq8", "sports_lmcq9", "sports_lmcq10", "sports_lmcq11", "sports_lmcq12", "sports_lmcq13", "sports_lmcq14", "sports_lmcq15", "sports_lmcq16", "sports_lmcq17", "sports_lmcq18", "sports_lmcq19",},
                                    {"computer_lmcq1", "computer_lmcq2", "computer_lmcq3", "computer_lmcq4", "computer_lmcq5", "computer_lmcq6", "computer_lmcq7", "computer_lmcq8", "computer_lmcq9", "computer_lmcq10", "computer_lmcq11", "computer_lmcq12", "computer_lmcq13",},
                                    {"miscellaneous_lmcq1", "miscellaneous_lmcq2", "miscellaneous_lmcq3", "miscellaneous_lmcq4", "miscellaneous_lmcq5", "miscellaneous_lmcq6", "miscellaneous_lmcq7", "miscellaneous_lmcq8", "miscellaneous_lmcq9", "miscellaneous_lmcq10", "miscellaneous_lmcq11", "miscellaneous_lmcq12", "miscellaneous_lmcq13", "miscellaneous_lmcq14",},
                            },
                    },
            };
}
