/*
 * Declares the Band value that SoundModem.start uses to choose a decoder profile.
 */
package sound.payment;

interface Frequencies {

    enum Band {
        AUDIBLE,
        ULTRASONIC
    }
}
