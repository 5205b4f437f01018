package app.model;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of every list item and model: observable by the bindings, and Serializable so models can
 * travel in Intent extras.
 */
public class BaseItem extends BaseObservable implements Serializable {
}
