/*
 * Builds a list of Verb objects from a compiled XML resource by walking its pull-parser events
 * once. The constructor stores the parser and an empty list, and parse() must then be called;
 * afterwards the public verbs field holds one Verb per completed verb element, in document order.
 * Start tags open a verb or a tense block, and text events remember the latest text. End tags
 * inside a verb copy that text into the matching Verb field, or into a six-slot array of person
 * forms that is handed to the verb when its tense block is complete.
 */
package com.evdarex.verbblitz;

import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;

public class ParseVerbs {

    /**
     * Read forward by parse() and never rewound, so after a completed run a second parse() call
     * starts at END_DOCUMENT and adds nothing.
     */
    private XmlResourceParser xrp;
    /**
     * Filled only by parse(). A verb is appended when its closing verb tag is reached, so a verb
     * element left open by a truncated document is never added.
     */
    public ArrayList<Verb> verbs;

    public ParseVerbs(XmlResourceParser fromXrp) {
        xrp = fromXrp;
        verbs = new ArrayList<Verb>();
    }

    public void parse() {

        // With no parser the method returns at once and verbs stays empty.
        if (xrp != null) {

            try { //parse from xrp

                Log.d("ParseVerbs", "trying to parse from xrp");
                // The verb being filled. It is non-null whenever shouldAddVerb is true, because
                // both are set together at the verb start tag, which lets the END_TAG branch use
                // it without a check.
                Verb verb = null;
                // Person forms of the current tense in slots 0 to 5, written by the fps, sps, tps,
                // fpp, spp and tpp end tags in that slot order.
                String[] value = new String[6];
                String text = "";
                boolean shouldAddVerb = false;
                // Gives each verb its zero-based order in the document: the first verb gets
                // position 0 and the third gets 2.
                int counter = 0;
                // Stays NONE until a tense tag is met, so person forms read before any tense tag
                // reach no tense setter. It is not reset when a tense element closes.
                Tense currentTense = Tense.NONE;

                int eventType = xrp.getEventType();

                while (eventType != XmlResourceParser.END_DOCUMENT) {

                    // getName() yields a tag name only for start and end tags, and name is used
                    // only in those two branches.
                    String name = xrp.getName();
                    if (eventType == XmlResourceParser.START_TAG) {

                        if (name.equalsIgnoreCase("verb")) {
                            shouldAddVerb = true;
                            verb = new Verb();
                            verb.position = counter;
                            counter++;
                        }

                        // Each tense block starts from a fresh array, so a person missing from
                        // this block stays null instead of holding the form left by the previous
                        // tense.
                        if (name.equalsIgnoreCase("present")) {
                            currentTense = Tense.PRESENT;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("imperfect")) {
                            currentTense = Tense.IMPERFECT;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("future")) {
                            currentTense = Tense.FUTURE;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("conditional")) {
                            currentTense = Tense.CONDITIONAL;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("aorist")) {
                            currentTense = Tense.AORIST;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("dependent")) {
                            currentTense = Tense.DEPENDENT;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("sub_pres")) {
                            currentTense = Tense.SUBJ_PRESENT;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("sub_imp")) {
                            currentTense = Tense.SUBJ_IMPERFECT;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("imperative_simple")) {
                            currentTense = Tense.IMPERATIVE_SIMPLE;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("imperative_continuous")) {
                            currentTense = Tense.IMPERATIVE_CONTINUOUS;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("imperative_simple_negative")) {
                            currentTense = Tense.IMPERATIVE_SIMPLE_NEGATIVE;
                            value = new String[6];
                        }

                        if (name.equalsIgnoreCase("imperative_continuous_negative")) {
                            currentTense = Tense.IMPERATIVE_CONTINUOUS_NEGATIVE;
                            value = new String[6];
                        }

                        // Clearing on every start tag means an element with no text content ends
                        // with an empty string rather than the text of the element before it.
                        text = "";

                    } else if (eventType == XmlResourceParser.TEXT) {

                        text = xrp.getText();

                    } else if (eventType == XmlResourceParser.END_TAG && shouldAddVerb) {

                        // End tags are handled only between a verb's start and end tags; end tags
                        // outside a verb element are skipped.
                        name = name.toLowerCase();

                        if (name.equalsIgnoreCase("verb")) {
                            // The key comes from whatever infinitive has been read by this point,
                            // so the infinitive element must come earlier inside the verb element
                            // for the key to be set from it.
                            verb.setKey(verb.getInfinitive());
                            verbs.add(verb);
                            shouldAddVerb = false;
                        }

                        if (name.equalsIgnoreCase("notes")) {
                            verb.setNotes(text);
                        }

                        if (name.equalsIgnoreCase("type")) {
                            // Only the text 2b changes the group; any other type text leaves
                            // verbGroup as a new Verb has it.
                            switch (text) {
                                case "2b":
                                    verb.verbGroup = Verb.VerbGroup.GROUP2B;
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (name.equalsIgnoreCase("english")) {
                            verb.setEnglishInfinitive(text);
                        }

                        if (name.equalsIgnoreCase("eng_simple_past")) {
                            verb.setEnglishSimplePast(text);
                        }

                        if (name.equalsIgnoreCase("tags")) {
                            verb.tags = text;
                        }

                        if (name.equalsIgnoreCase("eng_inf_extra")) {
                            verb.englishInfinitiveExtra = text;
                        }

                        if (name.equalsIgnoreCase("infinitive")) {
                            verb.setInfinitive(text);
                        }

                        if (name.equalsIgnoreCase("past_participle")) {
                            verb.setPastParticiple(text);
                        }

                        if (name.equalsIgnoreCase("present_participle")) {
                            verb.setPresentParticiple(text);
                        }

                        if (name.equalsIgnoreCase("eng_past_participle")) {
                            verb.setEnglishPastParticiple(text);
                        }

                        if (name.equalsIgnoreCase("imperfect_root")) {
                            verb.setImperfectRoot(text);
                        }

                        if (name.equalsIgnoreCase("aorist_root")) {
                            verb.setAoristRoot(text);
                        }

                        if (name.equalsIgnoreCase("dependent_root")) {
                            verb.setDependentRoot(text);
                        }

                        if (name.equalsIgnoreCase("fps")) {
                            value[0] = text;
                        }

                        if (name.equalsIgnoreCase("sps")) {
                            value[1] = text;
                        }

                        if (name.equalsIgnoreCase("tps")) {
                            value[2] = text;
                        }

                        if (name.equalsIgnoreCase("fpp")) {
                            value[3] = text;
                        }

                        if (name.equalsIgnoreCase("spp")) {
                            value[4] = text;
                        }

                        if (name.equalsIgnoreCase("tpp")) {
                            value[5] = text;
                        }

                        // For the four imperative tenses, the array goes to the verb here, just
                        // after slot 4 is filled. Slot 5 is still null at that moment unless a tpp
                        // element came earlier in the same block.
                        if (name.equalsIgnoreCase("spp")) { //imperatives are complete at the second person plural
                            if (currentTense == Tense.IMPERATIVE_SIMPLE)
                                verb.setImperativeSimple(value);
                            if (currentTense == Tense.IMPERATIVE_CONTINUOUS)
                                verb.setImperativeContinuous(value);
                            if (currentTense == Tense.IMPERATIVE_SIMPLE_NEGATIVE)
                                verb.setImperativeSimpleNegative(value);
                            if (currentTense == Tense.IMPERATIVE_CONTINUOUS_NEGATIVE)
                                verb.setImperativeContinuousNegative(value);
                        }

                        if (name.equalsIgnoreCase("tpp")) {
                            // The other eight tenses are handed over when slot 5 is filled, so tpp
                            // must be the last person element in their blocks; a person element
                            // after tpp is written to the array only after the setter call.
                            // Imperative tenses and NONE fall to default here.
                            switch (currentTense) {
                                case PRESENT:
                                    verb.setPresent(value);
                                    break;
                                case IMPERFECT:
                                    verb.setImperfect(value);
                                    break;
                                case FUTURE:
                                    verb.setFuture(value);
                                    break;
                                case CONDITIONAL:
                                    verb.setConditional(value);
                                    break;
                                case AORIST:
                                    verb.setAorist(value);
                                    break;
                                case SUBJ_PRESENT:
                                    verb.setPresentSubjunctive(value);
                                    break;
                                case SUBJ_IMPERFECT:
                                    verb.setImperfectSubjunctive(value);
                                    break;
                                case DEPENDENT:
                                    verb.setDependent(value);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Advancing at the end of the loop means the event already current when
                    // parse() starts is handled first.
                    eventType = xrp.next();
                }
                Log.d("ParseVerbs", "parser finished with " + verbs.size() + " verbs");

            } catch (Exception e) {
                // Any exception stops the walk. Verbs completed before it stay in the list, and
                // the error is only logged, so callers get a partial list without being told.
                Log.e("ParseVerbs", "Error parsing verbs.");
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks which tense block the parser is inside; NONE is the value before the first tense tag.
     */
    private enum Tense {
        PRESENT, IMPERFECT, AORIST, FUTURE, CONDITIONAL, SUBJ_PRESENT, SUBJ_IMPERFECT, IMPERATIVE_SIMPLE, IMPERATIVE_CONTINUOUS, IMPERATIVE_SIMPLE_NEGATIVE, IMPERATIVE_CONTINUOUS_NEGATIVE, DEPENDENT, NONE;
    }
}
