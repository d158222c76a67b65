/*
 * Declares what an auth screen asks of its presenter: sign-in by several routes, registration,
 * sending and checking a verification code, the registration method, and cancelling requests.
 */
package app.auth;

import app.base.BasePresenter;

public interface AuthPresenter extends BasePresenter
{
    void signInWithFacebook(String phone, String countryCode);
    void registerWithDetails(String email, String name, String phone, String dob, int i);
    void signInUser(String phone, String countryCode);
    void signInWithPassword(String email, String password, int size);
    void sendVerificationCode(String token, int storeId);
    void verifyOtp(String code, String token, int storeId);
    String getRegistrationMethod();
    void cancelRequests();
    }
