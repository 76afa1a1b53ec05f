/*
 * Loads the number names and fills numberIndices with 0..7, one for each entry of numberPictures.
 * It then swaps a new CountPictureFragment into fragmentHolder. The fields are public so other
 * classes can read them.
 */
package com.norlarex.arabicAlphabet.activity;

import androidx.fragment.app.FragmentTransaction;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.fragment.CountPictureFragment;

import java.util.ArrayList;

public class NumbersActivity extends BaseActivity
{

    public int	numberPictures [] = {
            R.drawable.number_picture_0,
            R.drawable.number_picture_1,
            R.drawable.number_picture_2,
            R.drawable.number_picture_3,
            R.drawable.number_picture_4,
            R.drawable.number_picture_5,
            R.drawable.number_picture_6,
            R.drawable.number_picture_7,
    };

    public String[] numberNames;
    public ArrayList<Integer> numberIndices = new ArrayList<Integer>();


    /**
     * Appends without clearing, so a second showNumbersFragment call leaves each index twice: 0..7
     * followed by 0..7 again.
     */
    private void fillIndices(){
        for (int num = 0 ; num<numberPictures.length; num++) {
            numberIndices.add(num);
        }
    }

    void showNumbersFragment(){
        numberNames = getResources().getStringArray(R.array.ArabicNumbers);
        fillIndices();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentHolder, new CountPictureFragment());
        transaction.commit();
    }
}
