package app.storage;

import vc.TypeToken;

import java.util.ArrayList;

public final class AnakListTypeToken extends TypeToken<ArrayList<String>> {
}
