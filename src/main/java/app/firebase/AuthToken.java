/*
 * Immutable holder whose equality, hash and description depend only on the token string. Hashing a
 * one-element array means a null token hashes to 31*1+0 = 31.
 */
package app.firebase;

import compare.Equality;

import text.DescriptionBuilder;

import java.util.Arrays;

public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return Equality.isEqual(this.token, authToken.token);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        DescriptionBuilder builder = new DescriptionBuilder(this);
        builder.add(this.token, "token");
        return builder.toString();
    }
}
