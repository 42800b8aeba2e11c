package oracle.tfa.rest.util;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * <ul>
 * <li>File Name : JSONUtil.java</li>
 * <li>Description : This class is responsible to convert TFA data to and
 * from JSON.</li>
 * </ul>
 */
public class JSONUtil {
	private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	public static <T> T JSONStringToObject(String json, Class<T> type) {
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			TFALogger.logger.error("Invalid JSON for " + type.getSimpleName() + " : " + e.getMessage());
			return null;
		}
	}

	public static String objectToJSONString(Object object) {
		return object == null ? null : gson.toJson(object);
	}

	// null for no items, so that callers answer with their "not found" message
	public static String listToJSONString(List<?> list) {
		return list == null || list.isEmpty() ? null : gson.toJson(list);
	}

	// each TFA line becomes one item through the model's String constructor
	public static <T> List<T> stringListToObjectList(List<String> lines, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (String line : lines) {
			try {
				list.add(type.getConstructor(String.class).newInstance(line));
			} catch (Exception e) {
				TFALogger.logger.error("Unable to read " + type.getSimpleName() + " from : " + line, e);
			}
		}
		return list;
	}
}
