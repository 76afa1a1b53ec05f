package com.norlarex.arabicAlphabet.Utils;

import com.norlarex.arabicAlphabet.R;

/**
 * Hands out the resource ids of the letters and numbers. Each letter array holds 28 ids in the
 * order of arabic_letters; the ids come from R alone, so no context is needed.
 */
public class ResourceProvider {

    private static ResourceProvider instance;

    private final Integer[] letterImages = ids(R.drawable.class, "letter_", 0, 28);
    private final Integer[] wordImages = ids(R.drawable.class, "word_", 0, 28);
    private final Integer[] pic2Images = ids(R.drawable.class, "pic2_", 0, 28);
    private final Integer[] letterSounds = ids(R.raw.class, "letter_sound_", 0, 28);
    private final Integer[] wordSounds = ids(R.raw.class, "word_sound_", 0, 28);
    private final Integer[] numberSounds = ids(R.raw.class, "number_", 1, 10);

    public static synchronized ResourceProvider getInstance() {
        if (instance == null)
            instance = new ResourceProvider();
        return instance;
    }

    private static Integer[] ids(Class<?> type, String prefix, int first, int count) {
        Integer[] ids = new Integer[count];
        try {
            for (int i = 0; i < count; i++)
                ids[i] = type.getField(prefix + (first + i)).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    public Integer[] getLetterImages() {
        return letterImages;
    }

    public Integer[] getWordImages() {
        return wordImages;
    }

    public Integer[] getPic2Images() {
        return pic2Images;
    }

    public Integer[] getLetterSounds() {
        return letterSounds;
    }

    public Integer[] getWordSounds() {
        return wordSounds;
    }

    /** The find-the-letter game shows the letter pictures and says the letters. */
    public Integer[] getPictureIds() {
        return letterImages;
    }

    public Integer[] getSoundIds() {
        return letterSounds;
    }

    /** The spoken numbers 1..10. */
    public Integer[] getNumberSoundIds() {
        return numberSounds;
    }
}
