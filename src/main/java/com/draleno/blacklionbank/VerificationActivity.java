/*
 * Runs a four-stage identity check (Profile, Face Scan, ID Scan, Verification) inside one screen.
 * It shows one of four layouts at a time and keeps a StepView indicator matched to the integer
 * currentStep. onCreate binds the views, loads the user's Firestore document and gives button,
 * spinner and step-indicator events to listener objects built around this activity. onPostResume
 * attaches a live listener on the same user document and onPause detaches it, so updates arrive
 * only while the screen is in front. showStep switches layouts and starts or stops the camera
 * preview. The ID photo reaches idPhotoUri through onActivityResult for request codes 100 (camera
 * app) and 101 (picked image), and survives recreation through the saved instance state.
 */
package com.draleno.blacklionbank;

import app.dispatch.ProviderTask;
import app.dispatch.TaskDispatcher;

import app.callbacks.ActivityCallback;

import app.callbacks.DatePickerConfirmListener;
import app.callbacks.KindDispatchRunnable;
import app.callbacks.SpinnerSelectionListener;
import app.callbacks.VerificationButtonClickListener;
import app.callbacks.VerificationClickListener;
import app.callbacks.VerificationStatusHandler;
import app.callbacks.WindowInsetsAndTaskCallback;

import app.tasks.TaskSuccessHandler;
import app.tasks.TaskCompleteHandler;
import app.adapter.CallbackAdapter;

import com.google.android.material.snackbar.Snackbar;

import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService;

import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;


import androidx.core.view.ViewCompat;

import com.google.firebase.firestore.DocumentReference;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.shuhart.stepview.StepView;

import com.google.firebase.auth.FirebaseUser;


import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VerificationActivity extends AppCompatActivity {
    /**
     * Index 0 to 3 into the four step names. onBackPressed and showStep compare it with
     * stepView.getStepCount() - 1, which is 3 for four steps, to detect the last step.
     */
    public int currentStep = 0;
    public StepView stepView;
    public LinearLayout step1Layout, step2Layout, step3Layout,step4Layout;
    public FirebaseFirestore firestoreDb;
    public StorageReference storage;
    public FirebaseAuth auth;
    public ProgressDialog progressDialog;
    public String userId;

    public EditText firstNameInput, lastNameInput, phoneInput, dobField, addressInput;
    public TextInputLayout firstNameLayout, lastNameLayout,dobLayout,phoneLayout,addressLayout;

    public Spinner countrySpinner, citySpinner;
    public Button submitProfileButton,submitVerificationButton,faceNextButton,idNextButton,captureNextButton;
    public String countryValue, cityValue;
    public ImageCapture cameraHolder;
    public ExecutorService executor;
    /**
     * Handle for the snapshot listener attached in onPostResume. onPause and onDestroy remove it,
     * and onPause also sets it back to null.
     */
    public ListenerRegistration listenerRegistration;
    /**
     * stopCamera does nothing while this is null.
     */
    public ProcessCameraProvider cameraProvider;
    public PreviewView previewView;
    /**
     * Once selfieUri is set, showStep(1) stops the camera instead of starting it.
     */
    public Uri selfieUri,idPhotoUri;
    public ImageView idImageView,finalImageView,facePreview;
    public LinearLayout uploadPrompt, previewLayout,scanContainer;
    /**
     * Read from the "StepViewPrefs" preferences in onCreate. When true, the screen opens directly
     * on the last step.
     */
    public boolean allStepsCompleted = false;
    public String statusMessage;
    public View removeIdButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(2131492916);
        View mainView = findViewById(2131296734);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(18));

        // Initialize Firestore, Storage and FirebaseAuth
        firestoreDb = FirebaseFirestore.getInstance();
        storage = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();

        progressDialog = new ProgressDialog(this);
        // The camera app may outlast this screen; its photo goes to the address kept here.
        if (savedInstanceState != null) idPhotoUri = savedInstanceState.getParcelable("idPhotoUri");

        // Initialize views
        userId = auth.getCurrentUser() != null ? auth.getCurrentUser().getUid() : null;
        firstNameInput = findViewById(2131296617);
        lastNameInput = findViewById(2131296714);
        phoneInput = findViewById(2131296869);
        dobField = findViewById(2131296521);
        addressInput = findViewById(2131296340);



        // Load the user's document from Firestore
        if (userId != null) {
            // The success listener is registered without an executor, so Firebase runs it on the
            // main thread. It therefore cannot run before onCreate returns, and the views bound
            // further down already exist when TaskSuccessHandler receives the document.
            firestoreDb.collection("users").document(userId).get(). addOnSuccessListener(new TaskSuccessHandler(this, 12));
        }

        submitProfileButton = findViewById(2131296812);
        submitVerificationButton = findViewById(2131296669);
        step1Layout = findViewById(2131296867);
        step2Layout = findViewById(2131296604);
        step3Layout = findViewById(2131296670);
        step4Layout = findViewById(2131297160);

        firstNameLayout = findViewById(2131296616);
        lastNameLayout = findViewById(2131296713);
        phoneLayout = findViewById(2131296868);
        dobLayout = findViewById(2131296520);
        addressLayout = findViewById(2131296341);

        previewView = findViewById(2131297066);
        facePreview = findViewById(2131296680);
        faceNextButton = findViewById(2131296413);
        idNextButton = findViewById(2131296416);
        captureNextButton = findViewById(2131296409);
        scanContainer = findViewById(2131296908);
        idImageView = findViewById(2131296708);
        uploadPrompt = findViewById(2131297153);
        previewLayout = findViewById(2131297152);
        finalImageView = findViewById(2131296922);
        removeIdButton = findViewById(2131296415);

        SharedPreferences prefs = getSharedPreferences("StepViewPrefs", MODE_PRIVATE);
        allStepsCompleted = prefs.getBoolean("AllStepsCompleted", false);

        stepView = findViewById(2131296988);
        List<String> steps = Arrays.asList("Profile", "Face Scan", "ID Scan","Verification");
        stepView.setSteps(steps);
        stepView.go(currentStep,true);

        // With four steps, currentStep becomes 3. showStep(3) acts only when currentStep already
        // equals the last index, so currentStep must be assigned before showStep is called here.
        if (allStepsCompleted) {
            currentStep = stepView.getStepCount() - 1; // Last step
            stepView.go(currentStep,true);
            showStep(currentStep);
        }

        stepView.setOnStepClickListener(new TaskDispatcher(this, 23));

        faceNextButton.setOnClickListener(new VerificationButtonClickListener(this,2));

        idNextButton.setOnClickListener(new VerificationButtonClickListener(this,3));

        captureNextButton.setOnClickListener(new VerificationButtonClickListener(this,4));
        // Single background thread, shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor();

        findViewById(2131296419).setOnClickListener(new VerificationClickListener(this,0));
        findViewById(2131297137).setOnClickListener(new VerificationClickListener(this,1));
        findViewById(2131297101).setOnClickListener(new VerificationClickListener(this,2));
        // This is the same view id as removeIdButton, so this click listener belongs to that view.
        findViewById(2131296415).setOnClickListener(new VerificationClickListener(this,3));

        dobField.setOnClickListener(new VerificationButtonClickListener(this,5));

        countrySpinner = findViewById(2131296511);
        citySpinner = findViewById(2131296467);

        // The array resource fills only the country spinner. citySpinner gets just a selection
        // listener here.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, 2130903041, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        citySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        submitProfileButton.setOnClickListener(new VerificationButtonClickListener(this, 6));

        submitVerificationButton.setOnClickListener(new VerificationButtonClickListener(this, 7));
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Teardown order: stop the executor, remove the document listener, then unbind camera use
        // cases through stopCamera.
        if (executor != null) executor.shutdown();
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }


        stopCamera();
    }
    @Override
    public final void onPause() {
        super.onPause();

        if (listenerRegistration != null) {
            listenerRegistration.remove();
            // Null marks the listener as detached while the screen is paused.
            listenerRegistration = null;
        }
    }



    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Runs each time the screen returns to the front, so the listener is rebuilt on every
        // resume. With no signed-in user, the screen shows a toast and closes.
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            String userId = user.getUid();

            // Remove existing listener if still present
            if (listenerRegistration != null) {
                // Prevents two live listeners on the same document when a resume happens without a
                // pause before it.
                listenerRegistration.remove();
            }

            DocumentReference userRef = firestoreDb.collection("users").document(userId);
            VerificationStatusHandler statusHandler = new VerificationStatusHandler(this,userId);
            // Snapshots are delivered on Firestore's default callback executor. With all three
            // options false, metadata-only changes do not reach VerificationStatusHandler, and the
            // first event does not wait for a server sync, so cached data may arrive first.
            Executor listenerExecutor = com.google.firebase.firestore.util.Executors.DEFAULT_CALLBACK_EXECUTOR;
            Preconditions.checkNotNull(listenerExecutor, "Provided executor must not be null.");
            ListenOptions listenOptions = new ListenOptions();
            listenOptions.includeDocumentMetadataChanges = false;
            listenOptions.includeQueryMetadataChanges = false;
            listenOptions.waitForSyncWhenOnline = false;

            // Attach new listener
            listenerRegistration = userRef.a(listenerExecutor, listenOptions, statusHandler);

        } else {
            Toast.makeText(this, "Please log in first.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // On the last step, Back only offers an exit Snackbar. On steps 1 and 2 it moves back one
        // step, so pressing Back on 2 shows step 1 and restarts the camera if there is no selfie
        // yet. On step 0 it offers an exit instead.
        if (currentStep == stepView.getStepCount() - 1) {

            View customView = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(customView, "Do you want to exit?", Snackbar.LENGTH_LONG);
            snackbar.setAction("Yes", new VerificationButtonClickListener(this,0));
            snackbar.show();
        }



        else if (currentStep > 0) {
            currentStep--;
            stepView.go(currentStep,true);
            showStep(currentStep);
        } else {

            View customView = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(customView, "Please finish your verification to proceed", Snackbar.LENGTH_LONG);
            snackbar.setAction("Exit", new VerificationButtonClickListener(this,1));
            snackbar.show();

        }
    }

    /**
     * Every capture targets the same cache file, temp_photo_id.jpg, so each capture overwrites the
     * previous one. The FileProvider authority is the package name plus ".fileprovider".
     * onActivityResult reads that same file to check its size.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = new File(getCacheDir(), "temp_photo_id.jpg");
        idPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, idPhotoUri);
        startActivityForResult(intent, 100);
    }

    // The ID photo buttons (VerificationClickListener 0, 1) take it with the camera app.
    public final void openIdCamera() {
        launchCamera();
    }

    /**
     * The DatePicker uses spinners, not a calendar. It is placed in an AlertDialog by filling the
     * builder's params directly. OK passes the picker to DatePickerConfirmListener; Cancel has no
     * listener, so it only dismisses the dialog.
     */
    public void showDatePickerDialog(View view) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // BirthDayPickerDate
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(this,2131886157);
        AlertController.AlertParams p = builder.P;
        p.mView = datePicker;
        p.mTitle = "Select Your Date of Birth";

        DatePickerConfirmListener ec = new DatePickerConfirmListener(this,datePicker,1);
        p.mPositiveButtonText = "OK";
        p.mPositiveButtonListener = ec;
        p.mNegativeButtonText = "Cancel";
        builder.create().show();

    }

    /**
     * Only changes visibility and the camera state. It never changes currentStep or stepView, so
     * callers must update both before calling.
     */
    public final void showStep(int step) {
        switch (step) {
            case 0:
                step1Layout.setVisibility(View.VISIBLE);
                step2Layout.setVisibility(View.GONE);
                step3Layout.setVisibility(View.GONE);
                step4Layout.setVisibility(View.GONE);

                break;

            case 1:
                step1Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);
                step3Layout.setVisibility(View.GONE);
                step4Layout.setVisibility(View.GONE);

                if (selfieUri != null) {
                    // The selfie already exists, so the preview is released instead of left
                    // running.
                    stopCamera(); // Stop camera after capture
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1001 is matched in onRequestPermissionsResult, which starts
                        // the camera when permission is granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1001);
                    } else {
                        startCamera(); // Start only if no photo yet
                    }
                }


                break;
            case 2:
                step1Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.GONE);
                step3Layout.setVisibility(View.VISIBLE);
                step4Layout.setVisibility(View.GONE);



                break;
            case 3:
                // Prevent navigation to this step manually
                if (currentStep == stepView.getStepCount() - 1) {
                    step1Layout.setVisibility(View.GONE);
                    step2Layout.setVisibility(View.GONE);
                    step3Layout.setVisibility(View.GONE);
                    step4Layout.setVisibility(View.VISIBLE);


                    // With no local photo, for example when the screen reopens after all steps are
                    // done, the user document is fetched and TaskCompleteHandler handles the
                    // result. Otherwise the locally captured or picked image is shown.
                    if (idPhotoUri == null) {
                        // Fetch the user document from Firestore
                        firestoreDb.collection("users").document(userId).get().addOnCompleteListener(new TaskCompleteHandler(this, 5));

                    } else {
                        finalImageView.setImageURI(idPhotoUri);
                    }

                    // Hiding the indicator removes the step clicks that could move away from the
                    // final screen.
                    stepView.setVisibility(View.GONE);

                } else {
                    Toast.makeText(this, "You can only lock navigation after the last step!", Toast.LENGTH_SHORT).show();
                }


                break;

            default:
                Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Reuses the process-wide ProcessCameraProvider's initialization future and creates it under
     * the provider's lock only when none exists, so repeated calls share one CameraX
     * initialization.
     */
    public final void startCamera() {

        ProcessCameraProvider providerHolder = ProcessCameraProvider.sAppInstance;
        ListenableFuture cameraProviderFuture;
        // Create the provider future once and share it
        synchronized (providerHolder.mLock) {
            cameraProviderFuture = providerHolder.mCameraXInitializeFuture;
            if (cameraProviderFuture == null) {
                CameraX cameraContext = new CameraX(this);
                cameraProviderFuture = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new ProviderTask(19, providerHolder, cameraContext));
                providerHolder.mCameraXInitializeFuture = cameraProviderFuture;
            }
        }
        HandlerScheduledExecutorService executor = CameraXExecutors.mainThreadExecutor();
        ActivityCallback cameraCallback = new ActivityCallback(this,3);
        TaskDispatcher dispatcher = new TaskDispatcher(cameraCallback, 26);
        // When the provider future completes, the CallbackAdapter runs on the main thread. The
        // resulting chain then notifies KindDispatchRunnable on the main executor.
        FutureChain droplet = Futures.transformAsync(cameraProviderFuture,new CallbackAdapter(dispatcher) , executor);

        droplet.addListener(new KindDispatchRunnable(8,this,droplet), ContextCompat.getMainExecutor(this));
    }

    /**
     * Called from showStep(1) once a selfie exists and from onDestroy. unbindAll detaches every
     * use case bound to the provider.
     */
    public final void stopCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries startCamera. A denial closes the whole screen, because the face-scan
        // step needs the camera.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(); // retry
            } else {
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
                finish(); // Exit activity if denied
            }
        }
    }



    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app writes to idPhotoUri. Saving it here lets onCreate restore it if this
        // activity is recreated before the result arrives.
        outState.putParcelable("idPhotoUri", idPhotoUri);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick leaves the current preview unchanged.
        if (resultCode != RESULT_OK) return;

        try {
            if (requestCode == 100) { // Camera
                // The size is read from the cache file, because EXTRA_OUTPUT made the camera write
                // there.
                File tempFile = new File(getCacheDir(), "temp_photo_id.jpg");
                long fileSize = tempFile.length();

                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size
                // passes; one byte more is rejected.
                final long MAX_SIZE = 10 * 1024 * 1024; // 10MB
                if (fileSize > MAX_SIZE) {
                    Toast.makeText(this, "Image is too large. Please select a smaller image.", Toast.LENGTH_LONG).show();
                    return;
                }

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), idPhotoUri);
                idImageView.setImageBitmap(bitmap);

            } else if (requestCode == 101 && data != null) {
                Uri pickedUri = data.getData();
                // The descriptor is opened only to read the size and is closed at once. If it
                // comes back null, the size check is skipped and the image is accepted.
                ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(pickedUri, "r");
                if (fileDescriptor != null) {
                    long fileSize = fileDescriptor.getStatSize();
                    fileDescriptor.close();

                    final long MAX_SIZE = 10 * 1024 * 1024;
                    if (fileSize > MAX_SIZE) {
                        Toast.makeText(this, "Selected image is too large. Please choose a smaller image.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                idPhotoUri = pickedUri;

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), idPhotoUri);
                idImageView.setImageBitmap(bitmap);
            }

            // Any path that returns early or throws skips these lines, so the preview and the
            // enabled Next button appear only after an image was loaded.
            idImageView.setVisibility(View.VISIBLE);
            uploadPrompt.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            captureNextButton.setEnabled(true);

        } catch (Exception e) {
            // Covers unreadable URIs and decode failures from getBitmap and openFileDescriptor.
            Toast.makeText(this, "Error loading image", Toast.LENGTH_SHORT).show();
        }
    }

}
