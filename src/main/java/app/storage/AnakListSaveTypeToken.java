package app.storage;

import vc.TypeToken;

import java.util.ArrayList;

public final class AnakListSaveTypeToken extends TypeToken<ArrayList<String>> {
}
