/*
 * Maps a content JSON object onto a single zone field by Gson reflection and turns any mapping
 * failure into an IOException.
 */
package com.peltabex.android.mediation.internal.content;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Mediated content: the ad zone whose ad the content shows.
 */
public class MediationContentModel {
	private String zone;

	public static MediationContentModel from(JsonObject object, Gson gson) throws IOException {
		try {
			return gson.fromJson(object, MediationContentModel.class);
		} catch (JsonParseException e) {
			throw new IOException("Content does not map to a mediation model", e);
		}
	}

	public String getZone() {
		return zone;
	}
}
