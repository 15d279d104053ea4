/*
 * Retrofit declaration of the one POST endpoint, which returns the ad unit IDs and the version
 * code.
 */
package com.qualetia.physicsforsciandeng.Class;

import com.qualetia.physicsforsciandeng.Model.AdsIdModel;

import retrofit2.Call;
import retrofit2.http.POST;

public interface WebServices {

	@POST("adsidsRK_physicsforsciandeng.php")
	Call<AdsIdModel> AdsId();
}
