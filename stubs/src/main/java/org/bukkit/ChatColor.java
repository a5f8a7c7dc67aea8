// Stand-in for the Bukkit API: only the members that this project calls.
package org.bukkit;

public enum ChatColor {
    ;

    private static final String CODES = "0123456789abcdefklmnorABCDEFKLMNOR";

    /** Turns altColorChar, where a colour or format code follows it, into the section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) == altColorChar && CODES.indexOf(text.charAt(i + 1)) >= 0) {
                // Bukkit also lowercases the code letter; this stub keeps its case.
                text.setCharAt(i, '\u00a7');
            }
        }
        return text.toString();
    }
}
