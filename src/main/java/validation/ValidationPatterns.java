package validation;

import java.util.regex.Pattern;

/**
 * Input patterns checked by the sign-in dialogs.
 */
public class ValidationPatterns {
    /**
     * A mainland China mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static final Pattern phonePattern = Pattern.compile("^1[3-9]\\d{9}$");
}
