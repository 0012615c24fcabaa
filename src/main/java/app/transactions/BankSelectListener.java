package app.transactions;

import com.draleno.blacklionbank.classes.Bank;

/**
 * Implementations given to BankAdapter must also be an AppCompatActivity, or construction throws.
 */
public interface BankSelectListener {
    void onBankSelected(Bank bank);
}
