package app.storage;

import vc.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
