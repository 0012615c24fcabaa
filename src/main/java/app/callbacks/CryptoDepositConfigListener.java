package app.callbacks;

/**
 * SuccessDispatcher under the name its retry action (RetryClickListener) takes: activity is the
 * dispatcher's target screen.
 */
public abstract class CryptoDepositConfigListener {
    public androidx.appcompat.app.AppCompatActivity activity;
}
