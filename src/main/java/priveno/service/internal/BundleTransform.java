package priveno.service.internal;

import android.os.Bundle;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

/**
 * Callback interface transforming a request Bundle into a result Bundle.
 *
 */
public interface BundleTransform{
	/**
	 * Process request.
	 */
	Bundle transform(Bundle param) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, JSONException;
}
