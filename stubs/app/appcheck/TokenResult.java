// Stand-in for App Check's token result (library internals, compile-only).
package app.appcheck;

import app.firebase.TokenError;

public class TokenResult {

    public TokenError error;

    public String token;
}
