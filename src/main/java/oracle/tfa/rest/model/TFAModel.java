/*
 * Base class that gives models a helper for turning a bracketed, comma-separated string into a
 * list.
 */
package oracle.tfa.rest.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tfa.rest.util.TFALogger;

public class TFAModel {
	public List<String> toList(String data) {
		TFALogger.logger.trace("toList input : " + data);
		List<String> list = new ArrayList<String>();
		// Null or empty input returns an empty list.
		if (data != null && data.length() > 0) {
			// All brackets are stripped before the split, so "[a, b]" gives [a, b], "[x]" gives
			// [x] untrimmed, and "[]" gives a list holding one empty string.
			String str = data.replace("[", "").replace("]", "");
			TFALogger.logger.trace("After replacing [] : " + str);
			if (str.indexOf(",") >= 0) {
				TFALogger.logger.trace("String contains ,");
				String[] strA = str.split(",");
				for (String s : strA) {
					TFALogger.logger.trace("For loop String : " + s);
					list.add(s.trim());
				}
			} else {
				TFALogger.logger.trace("String lacks ,");
				list.add(str);
			}
		}
		TFALogger.logger.trace("Return List : " + list);
		return list;
	}
}
