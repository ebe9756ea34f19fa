package app.storage;

import vc.TypeToken;

import java.util.ArrayList;

public final class HistoryListTypeToken extends TypeToken<ArrayList<String>> {
}
