/*
 * Told when the user closes an in-app or acts on it: dismissType is the code logged as dismiss_type,
 * action the in-app action (0 copy, 1/2 app settings, 3 deep link, 6 submit lead, 10 open URL) and
 * actionValue its helper value.
 */
package com.pelteno.insider.inapps;

interface DismissListener {
    void dismiss(int dismissType, int action, String actionValue);
}
