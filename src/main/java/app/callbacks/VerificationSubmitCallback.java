package app.callbacks;

/**
 * The submit chain's holder as the save completion (SubmitCompleteListener) reads it:
 * verificationHolder leads to the verification screen. IdPhotoUploadListener is the holder itself.
 */
public abstract class VerificationSubmitCallback {
    public VerificationHolder verificationHolder;
}
