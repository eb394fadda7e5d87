/*
 * Tests whether an int is even; negative even numbers also pass, since -4 % 2 is 0.
 */
package com.mirotor.antqueen.util;

public class EvenNumbers {
    public static boolean isEvenNumbers(int numbers){
        if(numbers % 2 == 0){
            return true;
        }else{
            return false;
        }
    }
}
