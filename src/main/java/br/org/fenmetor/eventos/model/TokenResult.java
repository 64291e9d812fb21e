/*
 * ObjectBox entity holding an access-token response, with fields mapped by Gson from snake_case
 * JSON keys. isExpired compares the stored expiry date with the current time.
 */
package br.org.fenmetor.eventos.model;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Calendar;
import java.util.Date;

@Entity
public class TokenResult {
    @Id
    public Long id;

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public Integer expiresIn;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("scope")
    public String scope;
    @SerializedName("email")
    public String email;
    @SerializedName("expire_date")
    public Date expireDate;

    /**
     * True once expireDate lies strictly before now; an expiry equal to the current instant still
     * counts as not expired.
     */
    public Boolean isExpired(){
        return expireDate.before(Calendar.getInstance().getTime());
    }
}
