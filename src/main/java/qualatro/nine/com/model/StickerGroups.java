/*
 * Builds, when the class loads, a shared list of four named sticker groups whose items are
 * drawable resource ids. The groups are in the order Stick, emoji, Snap, Glasses.
 */
package qualatro.nine.com.model;

import qualatro.nine.com.lite.R;

import java.util.ArrayList;
import java.util.Arrays;

public class StickerGroups {
    /**
     * Holds StickerGroup objects in insertion order. getGroups returns this list itself, so a
     * caller's change affects every later caller.
     */
    private static ArrayList groups=new ArrayList();

    private static Integer[] emojiIcons={
            R.drawable.emo1,R.drawable.emo2,R.drawable.emo3,R.drawable.emo4,R.drawable.emo5,R.drawable.emo6,R.drawable.emo7,R.drawable.emo8,R.drawable.emo9,R.drawable.emo10,R.drawable.emo11};

    private static Integer[] stickIcons={
            R.drawable.stick_1,R.drawable.stick_2,R.drawable.stick_3,R.drawable.stick_4,R.drawable.stick_5,R.drawable.stick_6,R.drawable.stick_7,R.drawable.stick_8,R.drawable.stick_9,R.drawable.stick_10,R.drawable.stick_11,R.drawable.stick_12};

    private static Integer[] snapIcons={
            R.drawable.snap_1,R.drawable.snap_1_1,R.drawable.snap_2,R.drawable.snap_3,R.drawable.snap_4,R.drawable.snap_5,R.drawable.snap_6,R.drawable.snap_7,R.drawable.snap_8,R.drawable.snap_9,R.drawable.snap_10,R.drawable.snap_11,R.drawable.snap_12};

    private static Integer[] glassesIcons={
            R.drawable.glasses1,R.drawable.glasses2,R.drawable.glasses3,R.drawable.glasses4,R.drawable.glasses5};

    static {
        // Arrays.asList gives fixed-size lists backed by the icon arrays, so adding to or removing
        // from a group's items throws UnsupportedOperationException.
        groups.add(new StickerGroup("Stick", Arrays.asList(stickIcons)));
        groups.add(new StickerGroup("emoji",Arrays.asList(emojiIcons)));
        groups.add(new StickerGroup("Snap",Arrays.asList(snapIcons)));
        groups.add(new StickerGroup("Glasses",Arrays.asList(glassesIcons)));
    }

    public static ArrayList getGroups(){
        return groups;
    }


}
