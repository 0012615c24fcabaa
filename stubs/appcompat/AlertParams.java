// Stand-in for AppCompat's AlertController.AlertParams under the name appcompat.AlertParams; the work is in g.b_2.
package appcompat;

public class AlertParams extends g.b_2 {
}
