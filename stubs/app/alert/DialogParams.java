// Stand-in for AppCompat's AlertController.AlertParams under the name app.alert.DialogParams; the work is in g.b_2.
package app.alert;

/** The bottom of the params chain: every builder makes this type, so each params name can be cast to. */
public class DialogParams extends app.compat.DialogParams {
}
