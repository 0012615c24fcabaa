/*
 * Shows a card's transaction statement and can save it as a PDF. onCreate first fills the list
 * from the JSON cached under "transactions" in the "offline_data" preferences, then fetchStatement
 * posts the public key and card id to transactionUrl. On success the parsed rows replace the
 * transactions field, the list and the cache. A swipe re-runs the same fetch. The Download button
 * asks for storage permission, and only a grant leads to savePdfStatement, which writes
 * transactions and the Firestore footer text into the Downloads folder and then has
 * notifyStatementReady post a notification that opens the file.
 */
package com.draleno.blacklionbank;

import app.transactions.StatementAdapter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.app.NotificationCompat;

import androidx.appcompat.app.AppCompatActivity;

import colors.ColorConstants;
import colors.DeviceRgb;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.core.content.ContextCompat;

import element.Cell;
import element.Image;
import element.Paragraph;
import element.Table;

import androidx.core.graphics.drawable.DrawableCompat;

import image.ImageData;
import image.ImageDataFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import layout.Document;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pdf.PdfDocument;
import pdf.PdfWriter;

import properties.Background;
import properties.HorizontalAlignment;
import properties.TextAlignment;
import properties.TransparentColor;
import properties.UnitValue;

import androidx.core.view.ViewCompat;

public class TransactionsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The current statement rows, shared by the list and the PDF. onCreate sets them from the
     * cache and the fetch callback replaces them, both on the main thread, so savePdfStatement
     * (also on the main thread) reads whichever list was last shown.
     */
    public JSONArray transactions;
    public RecyclerView recyclerView;
    public String transactionUrl;
    public String publicKey;
    public String cardId;
    public String cardNumber;
    public String cardHolderName;
    public String footerText;
    // No extra carries an account name or number, so the PDF prints these two empty.
    public String accountName = "";
    public String accountNumber = "";
    public ProgressBar progressBar;
    public FirebaseFirestore firestore;
    public SwipeRefreshLayout swipeRefreshLayout;
    // The three texts the statement-info listener (SuccessDispatcher, default kind) stores.
    public String companyAddress, billingAddress, bottomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transactions);
        View main = findViewById(R.id.swipeRefreshLayout);
        // With edge-to-edge drawing the content extends under the status and navigation bars, so
        // the refresh layout is padded by the bar sizes to keep rows out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        FirebaseAuth auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        // Each extra stays null when the launching intent omits it; nothing here checks them
        // before fetchStatement uses them.
        transactionUrl = getIntent().getStringExtra("transaction_url");
        publicKey = getIntent().getStringExtra("key");
        cardId = getIntent().getStringExtra("card_id");
        cardNumber = getIntent().getStringExtra("card_number");
        cardHolderName = getIntent().getStringExtra("card_holder_name");
        String userEmail = getIntent().getStringExtra("userEmail");

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull gesture calls onRefresh, which runs the same fetch as onCreate.
        swipeRefreshLayout.setOnRefreshListener(this);

        progressBar = findViewById(R.id.progressBar);


        recyclerView = findViewById(R.id.recyclerViewTransactions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Button backButton = findViewById(R.id.buttonCancel);
        backButton.setOnClickListener(v -> onBackPressed());
        // The statement PDF is saved once the storage permission is granted (onRequestPermissionsResult).
        findViewById(R.id.buttonDownload).setOnClickListener(v -> requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE));


        SharedPreferences prefs = getSharedPreferences("offline_data", MODE_PRIVATE);
        // "[]" is the default, so before the first successful fetch the list starts empty instead
        // of failing to parse.
        String cachedTransactions = prefs.getString("transactions", "[]");

        progressBar.setVisibility(View.GONE); // HIDE the loading

        try {
            // A cached value that is not a JSON array falls back to an empty list, so the screen
            // still opens.
            transactions = new JSONArray(cachedTransactions);
        } catch (JSONException e) {
            e.printStackTrace();
            transactions = new JSONArray();
        }





        // The cached rows stay on screen until the network fetch below replaces them.
        StatementAdapter adapter = new StatementAdapter(transactions);
        recyclerView.setAdapter(adapter);





        // Started once per creation; later fetches come only from swipe refreshes.
        fetchStatement();

        // footerText stays null until this read succeeds with an existing document;
        // savePdfStatement uses whatever footerText holds at that moment (no footer while null).
        firestore.collection("appInfo")
                .document("statementInfo")
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        String bankName = documentSnapshot.get("bankName", String.class);
                        String bankPhone = documentSnapshot.get("bankPhone", String.class);
                        String bankEmail = documentSnapshot.get("bankEmail", String.class);
                        String bankBranch = documentSnapshot.get("bankBranch", String.class);
                        String bankAddress = documentSnapshot.get("bankAddress", String.class);

                        // The template receives the five fields in this order; a field missing
                        // from the document comes back null and String formatting prints it as the
                        // text "null".
                        footerText = getString(R.string.footer_text_template, bankName, bankPhone, bankEmail, bankBranch, bankAddress);

                    } else {
                        Toast.makeText(this, "Statement info not found", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(e -> {
                });
    }

    @Override
    public void onRefresh() {
        fetchStatement();
    }

    /**
     * Posts the key and card id to transactionUrl asynchronously. Success replaces the list and
     * the offline cache; an HTTP error, a network failure or unparseable JSON only shows a toast
     * and leaves the shown rows and the cache as they were. Every path ends the swipe spinner.
     */
    public void fetchStatement() {




        OkHttpClient client = new OkHttpClient();

        MediaType mediaType = MediaType.get("application/json; charset=utf-8");

        // Both values go inside quotes as they are; a null field becomes the text null inside the
        // body.
        String jsonBody = "{\"public_key\":\"" + publicKey + "\",\"card_id\":\"" + cardId + "\"}";

        okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonBody, mediaType);

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(transactionUrl);
        requestBuilder.post(body);

        requestBuilder.addHeader("accept", "application/json");
        requestBuilder.addHeader("content-type", "application/json");

        okhttp3.Request request = requestBuilder.build();

        // OkHttp runs these callbacks on a background thread, so every view change and the
        // transactions assignment are wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE); // Hide progress bar for error
                    swipeRefreshLayout.setRefreshing(false);

                    Toast.makeText(TransactionsActivity.this, "Failed to get statement", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // For a non-2xx status the body is never read, so the response is closed here to
                // release the connection.
                if (!response.isSuccessful()) {
                    response.close();
                    runOnUiThread(() -> {
                        Toast.makeText(TransactionsActivity.this, "Failed to fetch statement", Toast.LENGTH_SHORT).show();
                        swipeRefreshLayout.setRefreshing(false);
                    });
                    return;
                }

                String result = null;
                try {
                    // string() reads the whole body into memory and closes the response.
                    result = response.body().string();
                } catch (IOException e) {
                    // A connection lost while the body is read ends like a failed call.
                    onFailure(call, e);
                    return;
                }

                try {
                    // Text that is not a JSON object throws here and goes to the catch below,
                    // leaving the list and cache unchanged.
                    JSONObject resultObj = new JSONObject(result);
                    // optJSONArray gives null when "data" is absent or is not an array.
                    JSONArray dataArray = resultObj.optJSONArray("data");

                    // A new list, so a response with no "data" array shows and caches an empty list,
                    // overwriting the earlier cache. It replaces transactions on the main thread.
                    JSONArray rows = new JSONArray();

                    // The rows the adapter shows are written into rows from dataArray by
                    // StatementAdapter.putStatementRows.
                    StatementAdapter.putStatementRows(dataArray, rows);



                    runOnUiThread(() -> {
                        // Assigned on the main thread so the download code, which also runs there,
                        // never sees a half-built list.
                        transactions = rows;
                        progressBar.setVisibility(View.GONE);
                        StatementAdapter adapter = new StatementAdapter(transactions);
                        // Cache the statement for offline use
                        getSharedPreferences("offline_data", MODE_PRIVATE).edit()
                                .putString("transactions", transactions.toString())
                                .apply();
                        // A new adapter is set instead of updating the old one, so the list
                        // redraws from the new rows.
                        recyclerView.setAdapter(adapter);

                        swipeRefreshLayout.setRefreshing(false); // Stop refresh AFTER loading
                    });

                } catch (JSONException e) {
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE); // Hide progress bar for error
                        Toast.makeText(TransactionsActivity.this, "Error parsing response", Toast.LENGTH_SHORT).show();

                        swipeRefreshLayout.setRefreshing(false); // Stop refresh even if error
                    });

                }
            }
        });
    }

    /**
     * Ties the permission request made by the Download button to the result check below.
     */
    private static final int STORAGE_PERMISSION_CODE = 1;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // grantResults can be empty when the request is interrupted; only the first entry
            // matters because a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                savePdfStatement();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the statement PDF in the public Downloads folder from the transactions field as it
     * stands now. Settlements and entries whose narrative is "Top-up card" are left out of both
     * the table and the summary. Any IOException or JSONException abandons the document with a
     * toast, and no notification is posted.
     */
    public void savePdfStatement() {

        FileOutputStream out = null;
        try {
            // The PDF goes to the shared Downloads directory, which is why the write permission is
            // requested first.
            File externalDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);


            // Generate unique file name
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String timeStamp = sdf.format(new Date());

            String bankAppName = "MeridianTrust";
            // The name is built from bankAppName, "_Statement_" and the second-resolution
            // timestamp, so two saves within the same second use the same name and the second
            // overwrites the first.
            String fileName = bankAppName + "_Statement_" + timeStamp + ".pdf";

            File file = new File(externalDir, fileName);

            // Write the PDF to the output file
            PdfWriter writer = new PdfWriter(out = new FileOutputStream(file));


            // Create iText PDF Document
            PdfDocument pdfDocument = new PdfDocument(writer);
            // The document is built top to bottom in the order the add calls run below.
            Document document = new Document(pdfDocument);

            // Load logo
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bank_icon);
            // Tinting the drawable before reading its bitmap draws the logo in black.
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.black));
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            ByteArrayOutputStream stream = new source.ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect; the encoded bytes are
            // what ImageDataFactory receives.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ImageData imgData = ImageDataFactory.b(stream.toByteArray());

            // Add the logo to the top right
            Image image = new Image(imgData);
            image.setProperty(19, true); // flush on draw
            image.setProperty(77, UnitValue.createPointValue(50)); // Set width
            image.setProperty(28, HorizontalAlignment.RIGHT); // Align to right
            document.add(image);

            // Document Header
            Paragraph title = new Paragraph("Meridian Trust")
                    .setFontSize(18)
                    .setBold()
                    .setTextAlignment(TextAlignment.RIGHT);
            document.add(title);

            Paragraph statementPeriod = new Paragraph(accountName)
                    .setTextAlignment(TextAlignment.RIGHT);
            document.add(statementPeriod);

            // Customer Information
            Paragraph customerInfoTitle = new Paragraph("Customer Information")
                    .setFontSize(14)
                    .setBold()
                    .setTextAlignment(TextAlignment.LEFT);
            document.add(customerInfoTitle);

            // Define content (name, card number, and other info)
            String customerInfo = "Name: " + cardHolderName + "\n" +
                    "Card : " + cardNumber + "\n" +
                    accountNumber;

// Set content
            Paragraph customerInfoContent = new Paragraph(customerInfo);
            document.add(customerInfoContent);

            // Document Info
            Paragraph documentInfoTitle = new Paragraph("Transaction Statement")
                    .setFontSize(16)
                    .setBold()
                    .setTextAlignment(TextAlignment.CENTER);
            document.add(documentInfoTitle);

            // Document Generation Info
            Paragraph generationInfo = new Paragraph("Generated on: " + new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(new Date()))
                    .setTextAlignment(TextAlignment.CENTER);
            document.add(generationInfo);

            // A paragraph holding only a newline leaves vertical space before the table.
            document.add(new Paragraph("\n")); // Blank line

            // Create Transaction Table
            float[] columnWidths = {2, 4, 1, 1, 1};
            // Five widths, one per column; they must stay in step with the five headers and the
            // five cells added per body row.
            Table table = new Table(UnitValue.a(columnWidths));


            // Table Header
            String[] headers = {"Date", "Narrative", "Amount", "Method", "Status"};
            // Header cells are added in this order, which fixes the column order that each body
            // row follows.
            for (String header : headers) {
                Cell headerCell = new Cell(1, 1); // Create a cell with 1 row and 1 column span
                headerCell.add(new Paragraph(header)); // Add header text as a Paragraph
                DeviceRgb backgroundColor = ColorConstants.c;
                Background background = null;
                if (backgroundColor != null) {
                    background = new Background();
                    background.transparentColor = new TransparentColor(backgroundColor, 1); // Fully opaque header background
                }
                headerCell.setProperty(6, background); // background
                headerCell.setTextAlignment(TextAlignment.CENTER); // Center align text
                table.addHeaderCell(headerCell);
            }

            // Table Body
            for (int i = 0; i < transactions.length(); i++) {
                // Each entry must have narrative, createdAt, amount, method and
                // status. getString throws JSONException for a missing key, which stops the whole
                // PDF and reaches the catch below.
                JSONObject transaction = transactions.getJSONObject(i);



                // optString returns an empty string when transactionType is missing, so such
                // entries count as non-settlement and are kept unless their narrative is "Top-up
                // card".
                String type = transaction.optString("transactionType");  // Get the transaction type
                String narative = transaction.getString("narrative");

                // Skip settlements and card top-ups
                if (!"settlement".equalsIgnoreCase(type) && !"Top-up card".equalsIgnoreCase(narative)) {

                    // Each kept entry adds exactly five cells in header order, keeping the columns
                    // aligned; a skipped entry adds none.
                    Cell dateCell = new Cell(1, 1);
                    // Only the part before the first "T" is kept, so a value like
                    // YYYY-MM-DDThh:mm:ss prints as YYYY-MM-DD; a value without "T" prints whole.
                    String createdAt = transaction.getString("createdAt").split("T")[0]; // Date only
                    dateCell.add(new Paragraph(createdAt));
                    table.addCell(dateCell);

                    Cell narrativeCell = new Cell(1, 1);
                    String naration = transaction.getString("narrative");
                    narrativeCell.add(new Paragraph(naration));
                    table.addCell(narrativeCell);

                    Cell amountCell = new Cell(1, 1);
                    // The amount is printed as stored with a "$" prefix, so "7.5" shows as "$7.5",
                    // while the summary below rounds to two decimals.
                    String amount = "$" + transaction.getString("amount");
                    amountCell.add(new Paragraph(amount));
                    table.addCell(amountCell);

                    Cell methodCell = new Cell(1, 1);
                    String method = transaction.getString("method");
                    methodCell.add(new Paragraph(method));
                    table.addCell(methodCell);

                    // Status cell, colored by result
                    String stsatus = transaction.getString("status");

                    Cell statsCel = new Cell(1, 1);
                    statsCel.add(new Paragraph(stsatus));
                    statsCel.setTextAlignment(TextAlignment.CENTER);

                    // Define status color
                    DeviceRgb successColor = new DeviceRgb(36, 144, 32);  // Green for success
                    DeviceRgb errorColor = new DeviceRgb(144, 34, 32);  // Red for failure

                    // The match ignores case; any status other than success or failed keeps the
                    // default text color.
                    if (stsatus.equalsIgnoreCase("Success")) {
                        statsCel.setFontColor(successColor);
                    } else if (stsatus.equalsIgnoreCase("Failed")) {
                        statsCel.setFontColor(errorColor);
                    }

                    table.addCell(statsCel); // Add status cell to the table row

                }

            }

            document.add(table);

            // Summary Section
            Paragraph summaryTitle = new Paragraph("\nSummary:")
                    .setBold()
                    .setFontSize(14);
            document.add(summaryTitle);

            // Create a new JSONArray for filtered transactions
            JSONArray filteredTransactions = new JSONArray();
            // The summary repeats the table's filter, so the count equals the number of body rows.
            // Example: amounts 10 and 2.5 plus a settlement of 50 give "Total Transactions: 2" and
            // "Total Amount: $12.50" (the decimal mark follows the device locale).
            int totalTransactions = 0;
            double totalAmount = 0.0;

            // Loop through the transactions
            for (int i = 0; i < transactions.length(); i++) {
                JSONObject transaction = transactions.getJSONObject(i);

                // Get transactionType and narrative
                String transactionType = transaction.optString("transactionType");
                String narative = transaction.getString("narrative");

                // Check if the transaction should be included in the summary
                if (!"settlement".equalsIgnoreCase(transactionType) && !"Top-up card".equalsIgnoreCase(narative)) {
                    // Add to filtered transactions
                    filteredTransactions.put(transaction);
                    // getDouble accepts a number or a numeric string; any other amount throws
                    // JSONException and abandons the whole PDF.
                    totalTransactions++;

                    // Add the transaction amount to the total
                    totalAmount += transaction.getDouble("amount");
                }
            }

            // Display the total number of transactions (excluding settlements and card top-ups)
            document.add(new Paragraph("Total Transactions: " + totalTransactions));

            // Display the total amount for the filtered transactions
            document.add(new Paragraph("Total Amount: $" + String.format(Locale.getDefault(), "%.2f", totalAmount)));

            // Spacer between the totals and the footer.
            document.add(new Paragraph("\n")); // Add a blank line

            // Add the Footer with the disclaimer text
            Paragraph footer = new Paragraph(footerText != null ? footerText : "")
                    .setFontColor(ColorConstants.b)
                    .setFontSize(10)
                    .setTextAlignment(TextAlignment.CENTER);
            document.add(footer);


            // Closing the document finishes the PDF. The toast and notification below run only if
            // every step above completed without an exception.
            document.close();
            Toast.makeText(this, "Statement Saved", Toast.LENGTH_LONG).show();
            // The absolute path is turned into a shareable content URI inside
            // notifyStatementReady.
            notifyStatementReady(file.getAbsolutePath());
        } catch (IOException |
                 JSONException e) {
            // The partly written file is left on disk; the finally block only closes its stream.
            e.printStackTrace();
            Toast.makeText(this, "Failed to generate PDF.", Toast.LENGTH_SHORT).show();
        } finally {
            // The file is released even when building the document failed part way.
            if (out != null) try { out.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Posts a notification whose tap opens the saved PDF in a viewer. It creates the channel,
     * wraps the file in a FileProvider content URI, builds a view intent that grants read access
     * to that URI and attaches it as an immutable PendingIntent.
     */
    public void notifyStatementReady(String filePath){


        // Creating a channel that already exists does not change its importance, so calling this
        // on each save is harmless.
        NotificationChannel channel = new NotificationChannel(
                "statement_channel",
                "Statement Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("Notifications for statements");

        // Must run before notify; notifications on a channel id that does not exist are not shown.
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        // The authority has to match a provider declared by the app, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        android.net.Uri uri = FileProvider.getUriForFile(
                this,
                "com.draleno.blacklionbank.fileprovider",
                new File(filePath)
        );

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the chosen viewer open the content URI; the new-task flag is needed
        // because the intent is started from outside an activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        // PendingIntent matching compares the intent's data, so each saved file gets its own
        // PendingIntent even though the request code is always 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );

        // The channel id must be the same string created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "statement_channel")
                .setSmallIcon(R.drawable.bank_icon_notification)
                .setContentTitle("Statement is Ready")
                .setContentText("Your statement has been saved in Download folder.")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id from 0 to 9999 means each save normally adds a new notification; two saves
        // that draw the same id replace each other.
        notificationManager.notify(new Random().nextInt(10000), builder.build());
    }
}
