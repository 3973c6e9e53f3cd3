/*
 * A flat data holder that keeps quiz, answer-solution, discussion, course, video and user fields
 * side by side in one object, inherits an id slot from ModelQuizID, and is read and written only
 * through plain getters and setters. Each field is set either all at once by the long constructor
 * or one by one through setters after the empty constructor. No method checks or converts a value,
 * so any null, zero or empty string passed in comes back unchanged. Two fields, questionNumber and
 * type, are never set by either constructor and must be set separately.
 */
package com.sp.jharkhandgk.model;

import java.util.Date;

/**
 * Because it extends ModelQuizID, every instance also carries ModelHomeID, and withId called on a
 * ModelQuiz hands back the same object typed as ModelQuiz, so an id can be attached and the result
 * used without a cast.
 */
public class ModelQuiz extends ModelQuizID {
    /**
     * Neither constructor sets this, so it stays 0 until setQuestionNumber is called; it is
     * separate from the questions count below.
     */
    private int questionNumber;
    /**
     * Public as well as reachable through getType and setType. Neither constructor assigns it, so
     * it reads 0 until set.
     */
    public int type;

    /**
     * Leaves every field at its Java default (null for String and Date, false for boolean, 0 for
     * int and long), which lets bean-style mappers create an empty instance and then fill it
     * through the setters.
     */
    public ModelQuiz() {

    }


    /**
     * A null link, timestamp or other reference field is stored and returned as null; nothing here
     * substitutes a default.
     */
    private String link;
    private boolean saved;
    /**
     * The Date reference passed in is kept as is, so a caller that later mutates that Date changes
     * what getTimestamp returns.
     */
    private Date timestamp;

    /**
     * Plain flags with is-prefixed getters, so their bean property names are visible and
     * coursePurchased without the prefix.
     */
    private boolean visible;
    private boolean coursePurchased;
    /**
     * Course identifiers are held as free-form strings, with no format or emptiness check.
     */
    private String courseID;
    private String courseOrderID;
    private String courseTransactionID;

    /**
     * Per-user fields; userPoints is an int, so a running total stays exact only up to
     * Integer.MAX_VALUE.
     */
    private boolean userVerified;
    private int userPoints;
    /**
     * A long, so a ten-digit mobile number fits.
     */
    private long userMobile;
    /**
     * Set by the long constructor, unlike questionNumber, so the two counts can differ on a fully
     * constructed object.
     */
    private int questions;
    private String userID;
    /**
     * A boolean here, whereas quizAnswered further down is a String; the two are not linked by any
     * code in this class.
     */
    private boolean discussionAnswered;
    private String userEmail;
    private String userImage;
    private String userName;

    /**
     * Discussion fields are independent of the course and user fields above; discussionCourseID
     * and courseID are stored separately and never compared.
     */
    private int discussionNo;
    private String subject;
    private String discussionTitle;
    private String discussionUserID;
    private String discussionCourseID;
    private String discussionDesc;
    private String discussionAnswer;

    /**
     * price is an int, so it only holds whole numbers; order is likewise an int with no range
     * enforced.
     */
    private boolean free;
    private boolean label;
    private int order;
    private int price;
    private int classes;
    private int students;

    /**
     * Four separate video strings; nothing checks that the resolution-specific ones are set when
     * video is, or the reverse.
     */
    private String video;
    private String video360p;
    private String video480p;
    private String video720p;

    /**
     * Generic display fields kept alongside the quiz-specific ones such as quizTitle and
     * quizImage.
     */
    private String image;
    private String title;
    private String description;
    private String lecturer;
    private String className;

    /**
     * time is an int with no unit fixed by this class.
     */
    private String quizAnswered;
    private int time;
    private String quizCategory;
    private String quizTitle;

    /**
     * The four options quizA to quizD and quizAnswer are stored independently; nothing checks that
     * quizAnswer matches one of them.
     */
    private String quizID;
    private String quizQuestion;
    private String quizImage;
    private String quizA;
    private String quizB;
    private String quizC;
    private String quizD;
    private String quizAnswer;
    private String quizAnswerImage;
    private String quizAnswerExplanation;

    /**
     * Solution fields mirror the quiz ones (question, image, answer, four options) but are
     * separate storage, so setting quizA does not affect solutionAnswerOne.
     */
    private String solutionQuestion;
    private String solutionImage;
    private String solutionAnswer;
    private String solutionAnswerUser;
    private String solutionReason;
    private String solutionAnswerOne;
    private String solutionAnswerTwo;
    private String solutionAnswerThree;
    private String solutionAnswerFour;

    /**
     * Callers must pass arguments in this exact order, which does not follow field order: subject
     * sits between userImage and userName, discussionAnswered and questions come after students,
     * and quizAnswerExplanation comes right after quizAnswered. Since most parameters are Strings,
     * two swapped arguments still compile and quietly land in the wrong fields. questionNumber and
     * type are not parameters and remain 0.
     */
    public ModelQuiz(String link, boolean saved, Date timestamp, boolean visible, boolean coursePurchased, String courseID, String courseOrderID, String courseTransactionID, boolean userVerified, int userPoints, long userMobile, String userID, String userEmail, String userImage, String subject, String userName, int discussionNo, String discussionTitle, String discussionUserID, String discussionCourseID, String discussionDesc, String discussionAnswer, boolean free, boolean label, int order, int price, int classes, int students, boolean discussionAnswered, int questions, String video, String video360p, String video480p, String video720p, String image, String title, String description, String lecturer, String className, String quizAnswered, String quizAnswerExplanation, int time, String quizCategory, String quizTitle, String quizID, String quizQuestion, String quizImage, String quizA, String quizB, String quizC, String quizD, String quizAnswer, String quizAnswerImage, String solutionQuestion, String solutionImage, String solutionAnswer, String solutionAnswerUser, String solutionReason, String solutionAnswerOne, String solutionAnswerTwo, String solutionAnswerThree, String solutionAnswerFour) {
        this.link = link;
        this.saved = saved;
        this.timestamp = timestamp;
        this.visible = visible;
        this.coursePurchased = coursePurchased;
        this.courseID = courseID;
        this.courseOrderID = courseOrderID;
        this.courseTransactionID = courseTransactionID;
        this.userVerified = userVerified;
        this.userPoints = userPoints;
        this.userMobile = userMobile;
        this.questions = questions;
        this.userID = userID;
        this.discussionAnswered = discussionAnswered;
        this.userEmail = userEmail;
        this.userImage = userImage;
        this.userName = userName;
        this.discussionNo = discussionNo;
        this.subject = subject;
        this.discussionTitle = discussionTitle;
        this.discussionUserID = discussionUserID;
        this.discussionCourseID = discussionCourseID;
        this.discussionDesc = discussionDesc;
        this.discussionAnswer = discussionAnswer;
        this.free = free;
        this.label = label;
        this.order = order;
        this.price = price;
        this.classes = classes;
        this.students = students;
        this.video = video;
        this.video360p = video360p;
        this.video480p = video480p;
        this.video720p = video720p;
        this.image = image;
        this.title = title;
        this.description = description;
        this.lecturer = lecturer;
        this.className = className;
        this.quizAnswered = quizAnswered;
        this.time = time;
        this.quizCategory = quizCategory;
        this.quizTitle = quizTitle;
        this.quizID = quizID;
        this.quizQuestion = quizQuestion;
        this.quizImage = quizImage;
        this.quizA = quizA;
        this.quizB = quizB;
        this.quizC = quizC;
        this.quizD = quizD;
        this.quizAnswer = quizAnswer;
        this.quizAnswerImage = quizAnswerImage;
        this.quizAnswerExplanation = quizAnswerExplanation;
        this.solutionQuestion = solutionQuestion;
        this.solutionImage = solutionImage;
        this.solutionAnswer = solutionAnswer;
        this.solutionAnswerUser = solutionAnswerUser;
        this.solutionReason = solutionReason;
        this.solutionAnswerOne = solutionAnswerOne;
        this.solutionAnswerTwo = solutionAnswerTwo;
        this.solutionAnswerThree = solutionAnswerThree;
        this.solutionAnswerFour = solutionAnswerFour;
    }

    /**
     * Returns 0 on any object where setQuestionNumber was never called, including one built by the
     * long constructor.
     */
    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * Returns the same value as reading the public field directly, since setType only assigns it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns false until set, because the empty constructor leaves the flag at its default.
     */
    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Hands back the stored Date object itself, so changes the caller makes to it also change this
     * model.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCoursePurchased() {
        return coursePurchased;
    }

    public void setCoursePurchased(boolean coursePurchased) {
        this.coursePurchased = coursePurchased;
    }

    public boolean isDiscussionAnswered() {
        return discussionAnswered;
    }

    public void setDiscussionAnswered(boolean discussionAnswered) {
        this.discussionAnswered = discussionAnswered;
    }

    public int getQuestions() {
        return questions;
    }

    public void setQuestions(int questions) {
        this.questions = questions;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseOrderID() {
        return courseOrderID;
    }

    public void setCourseOrderID(String courseOrderID) {
        this.courseOrderID = courseOrderID;
    }

    /**
     * The setter precedes its getter here, but that order has no effect on how the property is
     * read or written.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public String getCourseTransactionID() {
        return courseTransactionID;
    }

    public void setCourseTransactionID(String courseTransactionID) {
        this.courseTransactionID = courseTransactionID;
    }

    public String getQuizAnswerExplanation() {
        return quizAnswerExplanation;
    }

    public void setQuizAnswerExplanation(String quizAnswerExplanation) {
        this.quizAnswerExplanation = quizAnswerExplanation;
    }

    public String getQuizAnswerImage() {
        return quizAnswerImage;
    }

    public void setQuizAnswerImage(String quizAnswerImage) {
        this.quizAnswerImage = quizAnswerImage;
    }

    public boolean isUserVerified() {
        return userVerified;
    }

    public void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    /**
     * Returned as a long; for example a ten-digit value such as 9876543210 fits, while an int
     * would overflow above 2147483647.
     */
    public long getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(long userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDiscussionNo() {
        return discussionNo;
    }

    public void setDiscussionNo(int discussionNo) {
        this.discussionNo = discussionNo;
    }

    public String getDiscussionTitle() {
        return discussionTitle;
    }

    public void setDiscussionTitle(String discussionTitle) {
        this.discussionTitle = discussionTitle;
    }

    public String getDiscussionUserID() {
        return discussionUserID;
    }

    public void setDiscussionUserID(String discussionUserID) {
        this.discussionUserID = discussionUserID;
    }

    public String getDiscussionCourseID() {
        return discussionCourseID;
    }

    public void setDiscussionCourseID(String discussionCourseID) {
        this.discussionCourseID = discussionCourseID;
    }

    public String getDiscussionDesc() {
        return discussionDesc;
    }

    public void setDiscussionDesc(String discussionDesc) {
        this.discussionDesc = discussionDesc;
    }

    public String getDiscussionAnswer() {
        return discussionAnswer;
    }

    public void setDiscussionAnswer(String discussionAnswer) {
        this.discussionAnswer = discussionAnswer;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isLabel() {
        return label;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }

    /**
     * Returns 0 when unset, the same value as an explicitly stored 0, so the two cases cannot be
     * told apart.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the stored whole number unchanged; any conversion to a display amount happens
     * outside this class.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getClasses() {
        return classes;
    }

    public void setClasses(int classes) {
        this.classes = classes;
    }

    public int getStudents() {
        return students;
    }

    public void setStudents(int students) {
        this.students = students;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns null when the 360p link was never set, even if video itself holds a value.
     */
    public String getVideo360p() {
        return video360p;
    }

    public void setVideo360p(String video360p) {
        this.video360p = video360p;
    }

    public String getVideo480p() {
        return video480p;
    }

    public void setVideo480p(String video480p) {
        this.video480p = video480p;
    }

    public String getVideo720p() {
        return video720p;
    }

    public void setVideo720p(String video720p) {
        this.video720p = video720p;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns a String, so callers compare its content rather than testing a flag as they would
     * with isDiscussionAnswered.
     */
    public String getQuizAnswered() {
        return quizAnswered;
    }

    public void setQuizAnswered(String quizAnswered) {
        this.quizAnswered = quizAnswered;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getQuizCategory() {
        return quizCategory;
    }

    public void setQuizCategory(String quizCategory) {
        this.quizCategory = quizCategory;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getQuizID() {
        return quizID;
    }

    public void setQuizID(String quizID) {
        this.quizID = quizID;
    }

    public String getQuizQuestion() {
        return quizQuestion;
    }

    public void setQuizQuestion(String quizQuestion) {
        this.quizQuestion = quizQuestion;
    }

    public String getQuizImage() {
        return quizImage;
    }

    public void setQuizImage(String quizImage) {
        this.quizImage = quizImage;
    }

    public String getQuizA() {
        return quizA;
    }

    public void setQuizA(String quizA) {
        this.quizA = quizA;
    }

    public String getQuizB() {
        return quizB;
    }

    public void setQuizB(String quizB) {
        this.quizB = quizB;
    }

    public String getQuizC() {
        return quizC;
    }

    public void setQuizC(String quizC) {
        this.quizC = quizC;
    }

    public String getQuizD() {
        return quizD;
    }

    public void setQuizD(String quizD) {
        this.quizD = quizD;
    }

    /**
     * Returns the stored answer as given; no comparison with quizA to quizD is made here.
     */
    public String getQuizAnswer() {
        return quizAnswer;
    }

    public void setQuizAnswer(String quizAnswer) {
        this.quizAnswer = quizAnswer;
    }

    public String getSolutionQuestion() {
        return solutionQuestion;
    }

    public void setSolutionQuestion(String solutionQuestion) {
        this.solutionQuestion = solutionQuestion;
    }

    public String getSolutionImage() {
        return solutionImage;
    }

    public void setSolutionImage(String solutionImage) {
        this.solutionImage = solutionImage;
    }

    /**
     * Read independently of solutionAnswerUser; this class does not compare the two.
     */
    public String getSolutionAnswer() {
        return solutionAnswer;
    }

    public void setSolutionAnswer(String solutionAnswer) {
        this.solutionAnswer = solutionAnswer;
    }

    public String getSolutionAnswerUser() {
        return solutionAnswerUser;
    }

    public void setSolutionAnswerUser(String solutionAnswerUser) {
        this.solutionAnswerUser = solutionAnswerUser;
    }

    public String getSolutionReason() {
        return solutionReason;
    }

    public void setSolutionReason(String solutionReason) {
        this.solutionReason = solutionReason;
    }

    public String getSolutionAnswerOne() {
        return solutionAnswerOne;
    }

    public void setSolutionAnswerOne(String solutionAnswerOne) {
        this.solutionAnswerOne = solutionAnswerOne;
    }

    public String getSolutionAnswerTwo() {
        return solutionAnswerTwo;
    }

    public void setSolutionAnswerTwo(String solutionAnswerTwo) {
        this.solutionAnswerTwo = solutionAnswerTwo;
    }

    public String getSolutionAnswerThree() {
        return solutionAnswerThree;
    }

    public void setSolutionAnswerThree(String solutionAnswerThree) {
        this.solutionAnswerThree = solutionAnswerThree;
    }

    /**
     * Last of the four solution options; like the others it returns null until set.
     */
    public String getSolutionAnswerFour() {
        return solutionAnswerFour;
    }

    public void setSolutionAnswerFour(String solutionAnswerFour) {
        this.solutionAnswerFour = solutionAnswerFour;
    }
}
