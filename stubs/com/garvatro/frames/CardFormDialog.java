// Stand-in for the card-form SDK's payment form (com/garvatro; its form classes are not in the first commit and no registry serves them). A dialog with the card number, expiry and security code fields and a pay button; the card typed in is handed back as a TokenDetails whose token names the card by its brand, last four digits and expiry ("tok_visa_4242_1228"), the reference the backend stand-in's card gateway knows it by. It reaches no gateway.
package com.garvatro.frames;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvatro.tokenization.model.TokenDetails;

public class CardFormDialog extends DialogFragment {

    /** Receives the token of the card typed in, or why none was made. */
    public interface TokenListener {
        void onTokenReady(TokenDetails details);

        void onFailure(String message);
    }

    public TokenListener listener;
    public EditText cardNumber;
    public EditText expiry;
    public EditText securityCode;
    public Button pay;
    /** Which field the form refused, shown under the fields. */
    public TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        cardNumber = field("Card number", InputType.TYPE_CLASS_NUMBER);
        expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME);
        securityCode = field("CVV", InputType.TYPE_CLASS_NUMBER);
        message = new TextView(requireContext());
        pay = new Button(requireContext());
        pay.setText("Pay");
        pay.setOnClickListener(v -> submit());
        root.addView(cardNumber);
        root.addView(expiry);
        root.addView(securityCode);
        root.addView(message);
        root.addView(pay);
        return root;
    }

    private EditText field(String hint, int inputType) {
        EditText editText = new EditText(requireContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        return editText;
    }

    /** Tokenizes the card typed in; a number without 12 to 19 digits or an expiry that is no MM/YY is refused in the form, which stays open. */
    public void submit() {
        String number = cardNumber.getText().toString().replaceAll("[^0-9]", "");
        String date = expiry.getText().toString().replaceAll("[^0-9]", "");
        if (listener == null) {
            return;
        }
        if (number.length() < 12 || number.length() > 19) {
            message.setText("The card number is not valid");
            return;
        }
        if (!date.matches("(0[1-9]|1[0-2])[0-9]{2}")) {
            message.setText("The expiry date is not valid");
            return;
        }
        String brand = number.startsWith("4") ? "visa" : number.matches("5[1-5].*|2[2-7].*") ? "mastercard" : "card";
        listener.onTokenReady(new TokenDetails("tok_" + brand + "_" + number.substring(number.length() - 4) + "_" + date));
    }
}
